// Stand-in for ExoPlayer's ExoMediaDrm (obfuscated f_2) and its event listener type (b_2).
package com.google.android.exoplayer2.drm;

public interface f_2 {
    interface b_2 {
    }
}
