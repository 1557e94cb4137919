/*
 * Holds only a nested Callback whose invoke takes a listener as an Object.
 */
package listeners;

/** A listener set: each listener is told an event by a Callback. */
public interface Listener {
    interface Callback {
        void invoke(Object listener);
    }
}
