/*
 * An immutable box for any Object, null included, set once at construction.
 */
package coroutine;

/** A value kept in a box, so that it can be told apart from other states. */
public class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
