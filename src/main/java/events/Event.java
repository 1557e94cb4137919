package events;

/** An event passed to subscribers. */
public interface Event {
}
