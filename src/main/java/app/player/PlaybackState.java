/*
 * Holds the available track groups in a single untyped, final field.
 */
package app.player;

/** The player's state; trackGroups are the tracks now available. */
public class PlaybackState {
    public final Object trackGroups;

    public PlaybackState(Object trackGroups) {
        this.trackGroups = trackGroups;
    }
}
