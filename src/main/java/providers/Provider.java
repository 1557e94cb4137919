/*
 * Contract for a source that builds a new value each time createValue() is called.
 */
package providers;

/** Makes a new value each time it is asked. */
public interface Provider {
    Object createValue();
}
