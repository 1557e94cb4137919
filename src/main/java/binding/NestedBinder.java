/*
 * An empty class; NestedBinderFactory builds a new one per get().
 */
package binding;

public class NestedBinder {
}
