// Stand-in for ExoPlayer's player implementation under its shrunk name (k_2): h0 a constant its callers read,
// f the player its listeners are told about, K its media metadata; c_2 is one of its inner listeners.
package com.google.android.exoplayer2;

public class k_2 {
    public static final int h0 = 0;
    public w_2 f;
    public r_2 K;

    public static class c_2 {
        public final k_2 this$0;

        public c_2(k_2 player) {
            this.this$0 = player;
        }
    }
}
