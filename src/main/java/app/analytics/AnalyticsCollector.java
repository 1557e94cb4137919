/*
 * The SparseArray keys by int flag without boxing and is not synchronized.
 */
package app.analytics;

import android.util.SparseArray;

/** Collects the player's events; eventTimes holds the latest time of each event flag. */
public class AnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
}
