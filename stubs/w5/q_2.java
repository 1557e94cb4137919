// Stand-in for an in-app messaging holder (obfuscated w5.q_2): a is what it holds.
package w5;

public class q_2 {
    public Object a;
}
