/*
 * An empty class; CombiningFactory builds one for kind 2 or any other unlisted kind.
 */
package core;

public class StateManager {
}
