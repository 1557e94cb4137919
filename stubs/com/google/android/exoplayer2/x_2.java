// Stand-in for ExoPlayer's player message (shrunk name x_2): a payload for a target, delivered once.
package com.google.android.exoplayer2;

public class x_2 {
    public final Object payload;
    public boolean delivered;

    public x_2(Object payload) {
        this.payload = payload;
    }
}
