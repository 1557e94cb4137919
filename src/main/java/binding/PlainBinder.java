/*
 * An empty class; SingleBinderFactory builds one for kind 0.
 */
package binding;

public class PlainBinder {
}
