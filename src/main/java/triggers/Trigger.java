/*
 * Holds an immutable pair: a trigger type and an Event that wraps only a name. Neither constructor
 * checks its arguments, so any part may be null.
 */
package triggers;

/** What triggers a campaign: a type (such as ON_FOREGROUND) or an analytics event. */
public class Trigger {
    /**
     * Typed Object, so any value fits; the tests pass strings such as "ON_ANALYTICS_EVENT".
     */
    private final Object type;
    private final Event event;

    public Trigger(Object type, Event event) {
        this.type = type;
        this.event = event;
    }

    public Object type() {
        return type;
    }

    public Event event() {
        return event;
    }

    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }
    }
}
