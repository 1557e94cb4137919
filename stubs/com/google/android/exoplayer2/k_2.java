// Stand-in for an ExoPlayer class under its shrunk name (k_2): h0 is a constant its callers read.
package com.google.android.exoplayer2;

public class k_2 {
    public static final int h0 = 0;
}
