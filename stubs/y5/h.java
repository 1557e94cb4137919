// Stand-in for in-app messaging's image-only message (obfuscated y5.h): its action (e).
package y5;

public class h extends i_2 {
    public final a_2 e;

    public h(b_2 metadata, a_2 e) {
        super(MessageType.IMAGE_ONLY, metadata);
        this.e = e;
    }
}
