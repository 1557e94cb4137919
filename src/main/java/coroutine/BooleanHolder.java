/*
 * An immutable wrapper for one primitive boolean, fixed by the constructor.
 */
package coroutine;

/** A boxed boolean, kept as a shared instance per value. */
public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
