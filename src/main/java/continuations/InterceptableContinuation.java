/*
 * One method, intercepted, which takes nothing and returns an id.Continuation2.
 */
package continuations;

import id.Continuation2;

/** A continuation that can be wrapped by its context's dispatcher. */
public interface InterceptableContinuation {
    Continuation2 intercepted();
}
