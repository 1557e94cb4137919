/*
 * Maps keys to counter entries. getEntryOrDefault returns the caller's default for an unknown key
 * and stores nothing. copy builds a new MapFieldLite from the current entries, so keys added to
 * one store later are not seen by the other, though both share the same CounterEntry objects.
 */
package app.cache;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;

import java.util.Map;

/** The rate-limit counters by key. */
public final class CounterStore extends GeneratedMessageLite {
    private MapFieldLite<String, CounterEntry> entries = new MapFieldLite<>();

    public CounterEntry getEntryOrDefault(String key, CounterEntry defaultEntry) {
        return entries.getOrDefault(key, defaultEntry);
    }

    public static GeneratedMessageLite.Builder newBuilder(CounterStore store) {
        return new GeneratedMessageLite.Builder(store);
    }

    /**
     * Returns the live map, not a copy, so a put through it changes this store directly.
     */
    public static Map mutableEntries(CounterStore store) {
        return store.entries;
    }

    @Override
    protected GeneratedMessageLite copy() {
        CounterStore copy = new CounterStore();
        copy.entries = new MapFieldLite<>(entries);
        return copy;
    }
}
