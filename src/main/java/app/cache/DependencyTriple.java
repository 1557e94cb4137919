package app.cache;

/**
 * Holds the first and the last of three providers; the middle one is not kept.
 */
public class DependencyTriple {
    public final reactive.Provider first;
    public final reactive.Provider second;

    /**
     * The middle argument is accepted but dropped; second holds the third argument.
     */
    public DependencyTriple(reactive.Provider first, reactive.Provider middle, reactive.Provider second) {
        this.first = first;
        this.second = second;
    }
}
