/*
 * One callback method, onResult, which takes a handlers.Result.
 */
package handlers;

/** Told the result of a call. */
public interface Listener {
    void onResult(Result result);
}
