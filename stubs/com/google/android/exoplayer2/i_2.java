// Stand-in for an ExoPlayer data type (obfuscated i_2): the type only.
package com.google.android.exoplayer2;

public class i_2 {
}
