// Stand-in for in-app messaging's campaign metadata (obfuscated y5.b_2): c tells a test message.
package y5;

public class b_2 {
    public boolean c;
}
