// Stand-in for a subtitle decoder in the AppLovin SDK's copy of ExoPlayer (obfuscated d_2): a takes an output
// buffer back into its pool.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class d_2 {
    public final ArrayDeque<k_2> available = new ArrayDeque<>();

    public void a(k_2 buffer) {
        available.add(buffer);
    }
}
