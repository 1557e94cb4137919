/*
 * Defines the player callbacks as empty default methods, so an implementer overrides only the ones
 * it needs. Events pairs one round's flags with a SparseArray that maps each flag to its
 * EventTime. Each EventTime carries a single realtime millisecond stamp.
 */
package app.analytics;

import app.source.MediaLoadData;
import app.util.FlagSet;

import android.util.SparseArray;

/** Receives the player's analytics events; each callback does nothing unless overridden. */
public interface AnalyticsListener {
    default void onEvents(com.google.android.exoplayer2.w_2 player, Events events) {
    }

    default void onMetadataChanged(EventTime eventTime, com.google.android.exoplayer2.r_2 metadata) {
    }

    default void onDataChanged(EventTime eventTime, com.google.android.exoplayer2.i_2 data) {
    }

    default void onPositionChanged(EventTime eventTime, com.google.android.exoplayer2.w_2.b_2 position) {
    }

    default void onMediaLoadData(EventTime eventTime, MediaLoadData data) {
    }

    /** When an event happened. */
    final class EventTime {
        /**
         * A millisecond value chosen by whoever builds the EventTime; the class only stores it and
         * never reads a clock itself.
         */
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    /** The flags of one round with the time of each. */
    final class Events {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }
}
