/*
 * An empty, non-final class with no fields and no methods of its own.
 */
package actions;

public class ActionHandler {
}
