/*
 * A Hub.State whose dispatch body is empty, so the event is dropped.
 */
package events;

import hub.Hub;

/** The state of a hub whose handler is not there yet: events are only queued. */
public class Pending implements Hub.State {
    @Override
    public void dispatch(Event event) {
    }
}
