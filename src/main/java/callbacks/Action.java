/*
 * A no-argument, no-result callback; having one method, it can be implemented by a lambda.
 */
package callbacks;

/** A step to run. */
public interface Action {
    void run();
}
