/*
 * Wraps one delivery as a Runnable, so it can be run later or elsewhere. run casts the three
 * stored objects and calls onEvent on the registration. A wrong type fails with ClassCastException
 * only when run, not at construction.
 */
package com.cleversolutions.adapters.inmobi;

import app.cache.ListenerRegistry;
import app.events.EventLog;
import app.messages.Message;

/** Tells one registered listener (first) of a message (second) and its event (third). */
public final class RegistrationEventTask implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;

    public RegistrationEventTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        ((ListenerRegistry.Registration) first).onEvent((Message) second, (EventLog.Entry) third);
    }
}
