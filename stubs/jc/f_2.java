// Stand-in for RxJava 2's Consumer (obfuscated jc.f_2).
package jc;

public interface f_2<T> {
}
