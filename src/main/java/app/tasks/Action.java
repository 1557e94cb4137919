/*
 * A single-method callback with no arguments or result, so a lambda can implement it.
 */
package app.tasks;

/** A step to run. */
public interface Action {
    void run();
}
