// Stand-in for ExoPlayer's HLS playlist (obfuscated b_2): holds the twelve values it is built from.
package com.google.android.exoplayer2.source.hls.playlist;

public class b_2 {
    public final Object[] values;

    public b_2(Object a, Object b, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object c,
            Object l, Object m) {
        values = new Object[] {a, b, e, f, g, h, i, j, k, c, l, m};
    }
}
