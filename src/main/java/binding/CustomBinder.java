/*
 * An empty class; ContainerSupportFactory builds one for kind 0.
 */
package binding;

public class CustomBinder {
}
