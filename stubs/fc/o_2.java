// Stand-in for RxJava 2's Observable (obfuscated fc.o_2), which zc.a_2 extends: the type only.
package fc;

public abstract class o_2<T> {
}
