// Stand-in for a subtitle output buffer in the AppLovin SDK's copy of ExoPlayer (obfuscated k_2).
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
