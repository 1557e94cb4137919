/*
 * An empty class; InputBinderFactory builds a new one per get().
 */
package binding;

public class InputBinder {
}
