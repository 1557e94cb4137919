/*
 * A holder that cannot be instantiated, because of its private constructor, for a one-constant
 * Reason enum.
 */
package delivery;

/** Delivery status of a stored message. */
public final class Status {
    private Status() {}

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
