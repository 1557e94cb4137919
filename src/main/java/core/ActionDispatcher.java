/*
 * An empty class with no state and no methods beyond Object's.
 */
package core;

public class ActionDispatcher {
}
