/*
 * Two public fields: the current State and a list of events.
 */
package hub;

import java.util.ArrayList;
import java.util.Collection;

import events.Event;
import events.Pending;

/** Passes events to its state's handler; events that come while the state is Pending are also queued. */
public class Hub {
    /**
     * Starts as a new Pending for each hub, and any caller may replace it directly.
     */
    public State state = new Pending();
    public final Collection<Event> pending = new ArrayList<>();

    public interface State {
        void dispatch(Event event);
    }
}
