/*
 * One method, get, which returns an Object; LoaderBinding pairs one with a registry.
 */
package ed;

/** Provides an instance of an injected value. */
public interface ValueProvider {
    Object get();
}
