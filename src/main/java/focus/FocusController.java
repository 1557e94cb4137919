/*
 * An empty class that declares no fields or methods.
 */
package focus;

public class FocusController {
}
