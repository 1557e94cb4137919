// Stand-in for the Yandex ads SDK's repackaged DRM session event dispatcher (obfuscated f_2): a_2 is
// its listener, told of keys loaded (a), restored (b) and removed (c).
package com.yandex.mobile.ads.exo.drm;

public class f_2 {
    public interface a_2 {
        void a();

        void b();

        void c();
    }
}
