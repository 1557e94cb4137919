package app.collect;

/** An iterator over indexed items. */
public class IndexedIterator {
}
