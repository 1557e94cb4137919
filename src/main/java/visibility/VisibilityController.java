/*
 * Declares an empty class; VisibilityControllerFactory creates a new one on every get.
 */
package visibility;

public class VisibilityController {
}
