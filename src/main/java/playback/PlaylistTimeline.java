/*
 * Combines child timelines by putting each query to the children in array order.
 */
package playback;

import com.google.android.exoplayer2.d0_2;

/** The timeline of a playlist: one timeline per item, one after another. */
public final class PlaylistTimeline extends d0_2 {
    public final d0_2[] timelines;

    public PlaylistTimeline(d0_2... timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean r() {
        for (d0_2 timeline : timelines) {
            if (!timeline.r()) return false;
        }
        return true;
    }

    @Override
    public b_2 i(Object periodUid, b_2 period) {
        for (d0_2 timeline : timelines) {
            if (timeline.i(periodUid, period) != null) return period;
        }
        return null;
    }
}
