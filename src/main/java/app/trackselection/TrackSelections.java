package app.trackselection;

/** The tracks selected for playback. */
public class TrackSelections {
}
