// Stand-in for the Yandex ads SDK's copy of ExoPlayer's FrameworkMediaDrm (obfuscated n_2): e hands a
// MediaDrm event on to the listener.
package com.yandex.mobile.ads.exo.drm;

import android.media.MediaDrm;

public class n_2 implements m_2 {
    public static void e(n_2 drm, m_2.b_2 listener, MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        listener.a(drm, sessionId, event, extra, data);
    }
}
