/*
 * A one-method callback that takes an Event through onEvent and returns nothing.
 */
package events;

/** Told of each event. */
public interface Subscriber {
    void onEvent(Event event);
}
