// Stand-in for ExoPlayer's player (shrunk name k_2): h0 is a constant its callers read, f the player its listeners
// are told about, K its media metadata, c_2 one of its inner listeners; the fields its playback-info step reads: D pending operation
// acks, E/F the pending discontinuity reason and flag, G the pending play-when-ready reason, e0 the current
// playback info, f0/g0 the masking window index and position, o the playlist items' timelines, n a scratch
// period. E(...) takes a new playback info.
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;
import playback.PlaybackInfo;

public class k_2 {
    public static final int h0 = 0;
    public w_2 f;
    public r_2 K;
    public int D;
    public int E;
    public boolean F;
    public int G;
    public PlaybackInfo e0;
    public int f0;
    public long g0;
    public final List<a_2> o = new ArrayList<>();
    public final d0_2.b_2 n = new d0_2.b_2();
    public int updates;
    public long lastDiscontinuityPositionUs;

    public k_2(PlaybackInfo playbackInfo) {
        e0 = playbackInfo;
    }

    public void E(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                  boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
                  long discontinuityWindowStartPositionUs, int mediaItemTransitionReason) {
        e0 = playbackInfo;
        updates++;
        if (positionDiscontinuity) lastDiscontinuityPositionUs = discontinuityWindowStartPositionUs;
    }

    /** A playlist item and its timeline. */
    public static final class a_2 {
        public d0_2 b;
    }

    public static class c_2 {
        public final k_2 this$0;

        public c_2(k_2 player) {
            this.this$0 = player;
        }
    }
}
