/*
 * Throws an IllegalArgumentException with no message whenever the condition is false.
 */
package util;

/** The player's argument checks. */
public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
