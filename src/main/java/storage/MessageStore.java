/*
 * Keeps each message's latest status as one string in a HashMap keyed by message id. The map is
 * public and unsynchronized.
 */
package storage;

import java.util.HashMap;
import java.util.Map;

import delivery.Status;

/** Stored messages: the status each one has been given, with its trigger. */
public class MessageStore {
    public final Map<Integer, String> statuses = new HashMap<>();

    public void updateStatus(int id, Status.Reason reason, String trigger) {
        // The value is the reason's toString, a space, then the trigger, for example reason X and
        // trigger "t" store "X t". A later update for the same id overwrites the earlier one, and
        // a null trigger is stored as the text null.
        statuses.put(id, reason + " " + trigger);
    }

    /** Reads rows of the store. */
    public interface Callback {
        Object apply(Object rows);
    }

    /** A stored message: its two texts and its payload. */
    public static final class Entry {
        public final String name;
        public final String value;
        public final Object payload;

        public Entry(String name, String value, Object payload) {
            this.name = name;
            this.value = value;
            this.payload = payload;
        }
    }
}
