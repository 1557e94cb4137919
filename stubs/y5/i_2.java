// Stand-in for in-app messaging's InAppMessage (obfuscated y5.i_2): its type (a) and campaign metadata (b).
package y5;

public class i_2 {
    public final MessageType a;
    public final b_2 b;

    public i_2(MessageType type, b_2 metadata) {
        this.a = type;
        this.b = metadata;
    }
}
