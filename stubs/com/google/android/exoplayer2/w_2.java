// Stand-in for ExoPlayer's Player under its shrunk name (w_2): d is its listener.
package com.google.android.exoplayer2;

public interface w_2 {
    interface d {
        void onPlaybackStateChanged(int state);
    }
}
