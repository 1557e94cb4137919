/*
 * Contract for a unit of work that is run by calling run, which takes no arguments and returns
 * nothing.
 */
package tasks;

/** A step to run. */
public interface Task {
    void run();
}
