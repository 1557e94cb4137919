/*
 * An empty class; ContainerBinderFactory builds a new one per get().
 */
package binding;

public class ContainerBinder {
}
