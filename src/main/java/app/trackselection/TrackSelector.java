/*
 * Groups track-selection types: a shared ORDERING over integers, an empty Parameters, and
 * TrackInfo, whose Factory builds a raw list of items from a type, a TrackGroup and a support
 * array. TextTrackInfo keeps, unchanged and final, one text track's type, group, index,
 * parameters, support value and the audio language already selected.
 */
package app.trackselection;

import app.collect.Ordering;
import app.source.TrackGroup;

import java.util.List;

/** Picks tracks; TextTrackInfo describes one text track of a group. */
public class TrackSelector {
    public static final Ordering<Integer> ORDERING = new Ordering<>();

    public static class Parameters {
    }

    public interface TrackInfo {
        interface Factory {
            List buildItems(int type, TrackGroup tracks, int[] support);
        }
    }

    public static final class TextTrackInfo implements TrackInfo {
        public final int type;
        public final TrackGroup group;
        public final int index;
        public final Parameters parameters;
        public final int support;
        public final String selectedAudioLanguage;

        public TextTrackInfo(int type, TrackGroup group, int index, Parameters parameters, int support, String selectedAudioLanguage) {
            this.type = type;
            this.group = group;
            this.index = index;
            this.parameters = parameters;
            this.support = support;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}
