// Stand-in for ExoPlayer's FrameworkMediaDrm (obfuscated g): the type only.
package com.google.android.exoplayer2.drm;

public class g implements f_2 {
}
