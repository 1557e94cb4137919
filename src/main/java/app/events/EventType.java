/*
 * Has a single constant, and its name is the text EventRecord writes into its bytes.
 */
package app.events;

/** The kind of an engagement event. */
public enum EventType {
    CLICK_EVENT_TYPE
}
