// Stand-in for the Yandex ads SDK's repackaged DRM session manager (obfuscated g): b_2 is a session
// reference that can be released.
package com.yandex.mobile.ads.exo.drm;

public interface g {
    interface b_2 {
        void release();
    }
}
