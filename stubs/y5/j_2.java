// Stand-in for in-app messaging's modal message (obfuscated y5.j_2): its action (g).
package y5;

public class j_2 extends i_2 {
    public final a_2 g;

    public j_2(b_2 metadata, a_2 g) {
        super(MessageType.MODAL, metadata);
        this.g = g;
    }
}
