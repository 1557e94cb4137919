// Stand-in for a decoder output buffer in the AppLovin SDK's copy of ExoPlayer (obfuscated i_2); a_2 is its owner,
// which takes it back.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2<S extends i_2> {
        void releaseOutputBuffer(S buffer);
    }
}
