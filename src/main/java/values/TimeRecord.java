/*
 * An immutable pair with no checks on its values; ValueTypeNamer names every instance "DateTime".
 */
package values;

/** A date-time value of an expression: milliseconds since the epoch and the zone offset in minutes. */
public final class TimeRecord {
    public final long timestamp;
    public final int offset;

    public TimeRecord(long timestamp, int offset) {
        this.timestamp = timestamp;
        this.offset = offset;
    }
}
