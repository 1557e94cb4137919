// Stand-in for ExoPlayer's Player under its shrunk name (w_2): its listener (d), whose other callbacks default to
// nothing, the events of one round (c_2) and a position (b_2).
package com.google.android.exoplayer2;

public interface w_2 {
    interface d {
        void onPlaybackStateChanged(int state);

        default void onEvents(w_2 player, c_2 events) {
        }

        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onMediaMetadataChanged(r_2 metadata) {
        }

        default void onTracksChanged(Object trackGroups, Object trackSelections) {
        }
    }

    final class c_2 {
        public final q2.j_2 flags;

        public c_2(q2.j_2 flags) {
            this.flags = flags;
        }
    }

    final class b_2 {
    }
}
