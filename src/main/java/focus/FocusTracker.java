/*
 * An empty class with no state or declared behavior.
 */
package focus;

public class FocusTracker {
}
