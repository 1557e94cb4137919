/*
 * Holds a track count, set once at construction and never changed.
 */
package app.source;

/** A group of tracks; length is how many. */
public class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
