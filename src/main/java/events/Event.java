package events;

/** An event handed to its handlers. */
public interface Event {
}
