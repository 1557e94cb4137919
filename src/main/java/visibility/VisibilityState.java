/*
 * Declares an empty class; VisibilityStateFactory creates a new one on every get.
 */
package visibility;

public class VisibilityState {
}
