package app.events;

/** The log of engagement events. */
public class EventLog {
    /** One logged event. */
    public static class Entry {
    }
}
