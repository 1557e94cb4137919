// Stand-in for an ExoPlayer DRM class (obfuscated c_2) whose nested b_2 holds the constant x1 that
// app.drm.DrmConstants reads at class init.
package com.google.android.exoplayer2.drm;

public class c_2 {
    public static final class b_2 {
        public static final b_2 x1 = new b_2();
    }
}
