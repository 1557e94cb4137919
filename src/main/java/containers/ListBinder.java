/*
 * Declares an empty class with only the implicit no-argument constructor.
 */
package containers;

public class ListBinder {
}
