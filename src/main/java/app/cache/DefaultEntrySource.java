/*
 * Returns a new entry with count zero on every call, never a shared one.
 */
package app.cache;

/** Gives the counter a key has before it is first counted. */
public class DefaultEntrySource {
    public CounterEntry defaultEntry() {
        return new CounterEntry();
    }
}
