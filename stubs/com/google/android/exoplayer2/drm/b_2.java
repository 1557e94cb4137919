// Stand-in for ExoPlayer's DRM session event listener (shrunk names): a_2 is a dispatched event's window index and
// media period; w and B are the listener's steps for it.
package com.google.android.exoplayer2.drm;

public interface b_2 {
    void w(int windowIndex, Object mediaPeriodId);

    void B(int windowIndex, Object mediaPeriodId);

    final class a_2 {
        public final int a;
        public final Object b;

        public a_2(int windowIndex, Object mediaPeriodId) {
            a = windowIndex;
            b = mediaPeriodId;
        }
    }
}
