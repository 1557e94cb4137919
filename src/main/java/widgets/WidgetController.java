/*
 * Declares an empty class with no fields or methods.
 */
package widgets;

public class WidgetController {
}
