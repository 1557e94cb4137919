/*
 * Acts as a value key for a media period: two ids are equal when their period uids are equal and
 * their ad group indexes match. The uid comparison is null-safe, so two ids with null uids can be
 * equal. hashCode hashes the same two fields, so equal ids land in the same map bucket.
 */
package mediasource;

import java.util.Objects;

/** Identifies a media period: its period's uid and, for an ad, the ad group (-1 for content). */
public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaPeriodId)) return false;
        MediaPeriodId id = (MediaPeriodId) other;
        return Objects.equals(periodUid, id.periodUid) && adGroupIndex == id.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
