/*
 * An empty class; BindingHelperFactory builds a new one on every get().
 */
package binding;

public class BindingHelper {
}
