// Stand-in for the Yandex ads SDK's repackaged empty DRM session reference (obfuscated y_2): releasing
// it (a) has nothing to free.
package com.yandex.mobile.ads.exo.drm;

public final class y_2 {
    public static void a() {
    }
}
