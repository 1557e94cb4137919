/*
 * Holds only a nested Callback whose test returns a boolean for each value.
 */
package guard;

/** Listens for values that pass a check. */
public interface Listener {
    interface Callback {
        boolean test(Object value);
    }
}
