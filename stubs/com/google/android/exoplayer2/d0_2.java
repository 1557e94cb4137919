// Stand-in for ExoPlayer's Timeline (shrunk name d0_2): r() tells an empty timeline, i(uid, period) fills the
// period of that uid (null when the timeline has none); b_2 is the Period, g its position in the window in us.
package com.google.android.exoplayer2;

public abstract class d0_2 {
    public abstract boolean r();

    public abstract b_2 i(Object periodUid, b_2 period);

    public static class b_2 {
        public long g;
    }
}
