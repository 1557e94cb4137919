/*
 * Returns a new StringBuilder holding start; a null start throws NullPointerException.
 */
package app.util;

/** Starts a message that callers extend with append. */
public final class MessageBuilder {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
