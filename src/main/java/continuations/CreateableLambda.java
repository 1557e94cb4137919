/*
 * One method: create takes a receiver and a completion and returns a Continuation2.
 */
package continuations;

import id.Continuation2;

/** A suspend lambda that builds its own continuation for a receiver and a completion. */
public interface CreateableLambda {
    Continuation2 create(Object receiver, Continuation2 completion);
}
