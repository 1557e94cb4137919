package storage;

/**
 * An empty class with no state.
 */
public class Storage {
}
