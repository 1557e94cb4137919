/*
 * A stateless, empty class; BaseBinderFactory creates a fresh one on each get().
 */
package binding;

public class BaseBinder {
}
