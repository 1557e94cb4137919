/*
 * One method, getKey, which returns a String.
 */
package keys;

/** Gives the key a value is stored under. */
public interface KeyProvider {
    String getKey();
}
