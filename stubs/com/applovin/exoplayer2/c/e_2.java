// Stand-in for ExoPlayer's decoder counters in AppLovin's copy (shrunk name e_2).
package com.applovin.exoplayer2.c;

public final class e_2 {
    public int decoderInitCount;
}
