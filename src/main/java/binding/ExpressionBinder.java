/*
 * An empty class; ManagerProviderAdapter builds one for any kind but 0.
 */
package binding;

public class ExpressionBinder {
}
