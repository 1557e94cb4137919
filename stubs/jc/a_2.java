// Stand-in for RxJava 2's Action (obfuscated jc.a_2).
package jc;

public interface a_2 {
    void run() throws Exception;
}
