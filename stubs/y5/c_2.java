// Stand-in for in-app messaging's banner message (obfuscated y5.c_2): its action (g).
package y5;

public class c_2 extends i_2 {
    public final a_2 g;

    public c_2(b_2 metadata, a_2 g) {
        super(MessageType.BANNER, metadata);
        this.g = g;
    }
}
