/*
 * A holder that cannot be instantiated, declaring only the Runner callback.
 */
package background;

/** Callbacks run in the background. */
public final class Callbacks {
    private Callbacks() {}

    public interface Runner {
        void run();
    }
}
