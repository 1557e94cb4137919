/*
 * An empty class; BinderSupportFactory builds one for kind 0.
 */
package binding;

public class LoadingBinder {
}
