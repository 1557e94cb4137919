/*
 * Maps between a counter store and its per-key entries, with the key fetched from the KeyProvider
 * on each call. Kind 0 reads the entry for that key from the store it is given, falling back to a
 * default entry; any other kind takes an entry, raises its count by one and puts it into the store
 * held as source, returning the resulting store.
 */
package app.cache;

import java.util.Objects;

import callbacks.Mapper;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import keys.KeyProvider;

public final class ProtoMapUpdater implements Mapper {
    public final int kind;
    public final KeyProvider keyProvider;
    /**
     * Its type depends on kind: a DefaultEntrySource for kind 0, a CounterStore otherwise.
     */
    public final Object source;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultEntrySource entrySource = (DefaultEntrySource) this.source;
                CounterStore store = (CounterStore) obj;
                Objects.requireNonNull(entrySource);
                return store.getEntryOrDefault(keyProvider.getKey(), entrySource.defaultEntry());
            default:
                CounterStore currentStore = (CounterStore) this.source;
                CounterEntry entry = (CounterEntry) obj;
                GeneratedMessageLite.Builder entryBuilder = CounterEntry.newBuilder(entry);
                entryBuilder.m();
                CounterEntry.clearState((CounterEntry) entryBuilder.d_3);
                // The new count is read from the incoming entry rather than the cleared builder,
                // so an entry with count 4 is stored with count 5.
                long count = entry.getCount() + 1;
                entryBuilder.m();
                CounterEntry.setCount((CounterEntry) entryBuilder.d_3, count);
                CounterEntry updatedEntry = (CounterEntry) entryBuilder.k();
                GeneratedMessageLite.Builder storeBuilder = CounterStore.newBuilder(currentStore);
                String key = keyProvider.getKey();
                // A null key throws here, before the store builder is touched.
                Objects.requireNonNull(key);
                storeBuilder.m();
                ((MapFieldLite) CounterStore.mutableEntries((CounterStore) storeBuilder.d_3)).put(key, updatedEntry);
                return (CounterStore) storeBuilder.k();
        }
    }

    public ProtoMapUpdater(Object source, KeyProvider keyProvider, int kind) {
        this.kind = kind;
        this.source = source;
        this.keyProvider = keyProvider;
    }
}
