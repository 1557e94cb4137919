// Stand-in for ExoPlayer's SphericalGLSurfaceView (its shrunk field names as the CAS merged lambda
// reads them): the video surface (j), its texture (i) and the surface listeners (c).
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView {
    public final CopyOnWriteArrayList<b_2> c = new CopyOnWriteArrayList<>();
    public SurfaceTexture i;
    public Surface j;

    /** Video surface listener: p is told the surface is going away. */
    public interface b_2 {
        void p(Surface surface);
    }
}
