// Stand-in for ExoPlayer's DefaultDrmSessionManager: the handler its MediaDrm events go to (y) and its
// MediaDrm event listener (b_2).
package com.google.android.exoplayer2.drm;

import android.os.Handler;

public class DefaultDrmSessionManager {
    public Handler y;

    public static class b_2 implements f_2.b_2 {
        public final DefaultDrmSessionManager this$0;

        public b_2(DefaultDrmSessionManager manager) {
            this.this$0 = manager;
        }
    }
}
