/*
 * A class with no members beyond the implicit constructor.
 */
package focus;

public class FocusHandler {
}
