/*
 * An empty class; TrackedBinderFactory builds a new one per get().
 */
package binding;

public class TrackedBinder {
}
