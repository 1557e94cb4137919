/*
 * An untyped one-method mapping, so a lambda can supply it.
 */
package callbacks;

/** Maps a value to another. */
public interface Mapper {
    Object apply(Object value);
}
