/*
 * Has the same shape as Transform but is a separate type; callers must cast the Object it returns.
 */
package transport;

/** Maps a message body to the form it is sent in. */
public interface Matcher {
    Object apply(Object value);
}
