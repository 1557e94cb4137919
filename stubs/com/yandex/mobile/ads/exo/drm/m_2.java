// Stand-in for the Yandex ads SDK's copy of ExoPlayer's ExoMediaDrm (obfuscated m_2) and its event listener (b_2).
package com.yandex.mobile.ads.exo.drm;

public interface m_2 {
    interface b_2 {
        void a(m_2 mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
    }
}
