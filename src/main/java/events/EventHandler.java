/*
 * A one-method callback: handle takes an Event and returns nothing.
 */
package events;

/** Handles events of its subscription. */
public interface EventHandler {
    void handle(Event event);
}
