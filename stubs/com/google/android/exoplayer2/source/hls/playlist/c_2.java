// Stand-in for ExoPlayer's HLS playlist parent (obfuscated c_2), named only as a type.
package com.google.android.exoplayer2.source.hls.playlist;

public class c_2 {
}
