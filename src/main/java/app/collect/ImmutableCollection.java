/*
 * Computes new array sizes for growing collection builders.
 */
package app.collect;

/** An unmodifiable collection. */
public class ImmutableCollection {
    public static class Builder {
        /** The capacity to grow to: half again plus one, at least minCapacity. */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            // For example, an old capacity of 10 gives 16. If the minimum is 40, 16 is too small,
            // so the result is highestOneBit(39) << 1 = 64. A sum past the int range turns
            // negative and is clamped to Integer.MAX_VALUE.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
