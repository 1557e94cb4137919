/*
 * An empty class that has no state.
 */
package state;

public class StatePresenter {
}
