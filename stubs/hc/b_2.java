// Stand-in for RxJava 2's Disposable (obfuscated hc.b_2).
package hc;

public interface b_2 {
}
