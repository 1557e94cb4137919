// Stand-in for ExoPlayer's HLS playlist fields (obfuscated d): the values a playlist copy reads.
package com.google.android.exoplayer2.source.hls.playlist;

public class d {
    public Object a, b, c, e, f, g, h, i, j, k, l, m;
}
