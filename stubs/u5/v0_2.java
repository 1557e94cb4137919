// Stand-in for an in-app messaging holder (obfuscated u5.v0_2): a is the value it was handed.
package u5;

public class v0_2 {
    public Object a;
}
