/*
 * An immutable record of what is playing: the timeline, the period id within it, the current
 * position and the start position of the last discontinuity. All fields are final, so any change
 * means building a new instance.
 */
package playback;

import com.google.android.exoplayer2.d0_2;
import mediasource.MediaPeriodId;

/** What the player plays: the timeline, the period and the positions in it. */
public final class PlaybackInfo {
    public final d0_2 timeline;
    public final MediaPeriodId periodId;
    public final long discontinuityStartPositionUs;
    public final long positionUs;

    public PlaybackInfo(d0_2 timeline, MediaPeriodId periodId, long discontinuityStartPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.positionUs = positionUs;
    }
}
