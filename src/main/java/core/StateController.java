/*
 * An empty class with no fields and no declared methods.
 */
package core;

public class StateController {
}
