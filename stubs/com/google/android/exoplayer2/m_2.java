// Stand-in for ExoPlayer's internal player (shrunk name m_2): b delivers a player message (a message delivered
// twice is an error); d is a playback info update: b the new info, c the operations it acks, d/e a discontinuity
// and its reason, f/g a play-when-ready change and its reason.
package com.google.android.exoplayer2;

import playback.PlaybackInfo;

public class m_2 {
    public void b(x_2 message) throws ExoPlaybackException {
        if (message.delivered) throw new ExoPlaybackException("Message already delivered");
        message.delivered = true;
    }

    public static final class d {
        public PlaybackInfo b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;

        public d(PlaybackInfo playbackInfo) {
            b = playbackInfo;
        }
    }
}
