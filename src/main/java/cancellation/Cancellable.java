/*
 * One method and no result; each implementation decides what stopping a load means.
 */
package cancellation;

/** A running load that can be stopped. */
public interface Cancellable {
    void cancel();
}
