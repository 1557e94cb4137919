// Stand-in for an in-app messaging impression step (obfuscated app.cache.p_2): the logger (f) and message (h).
package app.cache;

public class p_2 {
    public final p0_2 f;
    public final y5.i_2 h;

    public p_2(p0_2 logger, y5.i_2 message) {
        this.f = logger;
        this.h = message;
    }
}
