/*
 * Holds one long count. The static setters change an entry in place. copy makes a new entry with
 * the same count, so changing the copy leaves the original as it was.
 */
package app.cache;

import com.google.protobuf.GeneratedMessageLite;

/** A rate-limit counter: how many times its key was counted. */
public final class CounterEntry extends GeneratedMessageLite {
    private long count;

    public long getCount() {
        return count;
    }

    public static GeneratedMessageLite.Builder newBuilder(CounterEntry entry) {
        return new GeneratedMessageLite.Builder(entry);
    }

    /**
     * Resets the count to zero, the same value a freshly built entry starts with.
     */
    public static void clearState(CounterEntry entry) {
        entry.count = 0;
    }

    public static void setCount(CounterEntry entry, long count) {
        entry.count = count;
    }

    @Override
    protected GeneratedMessageLite copy() {
        CounterEntry copy = new CounterEntry();
        copy.count = count;
        return copy;
    }
}
