package app.drm;

public final class DrmConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading this object field makes loading this class also initialize c_2.b_2.
        com.google.android.exoplayer2.drm.c_2.b_2 decision = com.google.android.exoplayer2.drm.c_2.b_2.x1;
    }
}
