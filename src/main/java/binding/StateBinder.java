/*
 * An empty class with no state or behaviour of its own.
 */
package binding;

public class StateBinder {
}
