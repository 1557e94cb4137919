/*
 * An empty class with no state.
 */
package render;

public class ViewRenderer {
}
