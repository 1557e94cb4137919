// Stand-in for in-app messaging's card message (obfuscated y5.f_2): its actions (g, h).
package y5;

public class f_2 extends i_2 {
    public final a_2 g;
    public final a_2 h;

    public f_2(b_2 metadata, a_2 g, a_2 h) {
        super(MessageType.CARD, metadata);
        this.g = g;
        this.h = h;
    }
}
