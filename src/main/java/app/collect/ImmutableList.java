/*
 * Offers one shared empty iterator and a helper that copies an array and then wraps the copy.
 */
package app.collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Unmodifiable lists. */
public class ImmutableList {
    public static final IndexedIterator EMPTY_ITERATOR = new IndexedIterator();

    /** The first count items, unmodifiable. */
    public static List<Object> asImmutableList(Object[] items, int count) {
        // Copies first, so later writes to items do not show in the list. A count above
        // items.length pads the list with nulls, and a negative count throws.
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(items, count)));
    }
}
