// Stand-in for ExoPlayer's MediaMetadata (obfuscated r_2): the type only.
package com.google.android.exoplayer2;

public class r_2 {
}
