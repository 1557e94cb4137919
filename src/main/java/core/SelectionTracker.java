/*
 * An empty class; SelectionTrackerFactory.get makes a new one on every call.
 */
package core;

public class SelectionTracker {
}
