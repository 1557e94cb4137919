package events;

/** An event passed to subscribers and handed to its handlers. */
public interface Event {
}
