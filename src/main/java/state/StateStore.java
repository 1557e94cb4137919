/*
 * An empty class with no fields or behavior.
 */
package state;

public class StateStore {
}
