/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package transform;

/** Maps a value to another. */
public interface Transform {
    Object apply(Object value);
}
