/*
 * Only declares two callbacks: one invokes a single listener, the other notifies it along with the
 * round's FlagSet.
 */
package app.util;

/** Listeners told about events: an event for one listener, and the step after a round of events. */
public class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void notifyListener(T listener, FlagSet flags);
    }
}
