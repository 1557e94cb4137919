/*
 * Bundles a suspend function, its receiver and the completion to resume, and keeps no context
 * field of its own.
 */
package completions;

import functions.SuspendFunction;
import id.Continuation2;
import kotlin.coroutines.CoroutineContext;

/** Runs a suspend function on a receiver for a completion whose context is the empty one. */
public class UnconfinedCompletion implements Continuation2 {
    public final Continuation2 completion;
    public final SuspendFunction function;
    public final Object receiver;

    public UnconfinedCompletion(Continuation2 completion, SuspendFunction function, Object receiver) {
        this.completion = completion;
        this.function = function;
        this.receiver = receiver;
    }

    @Override
    public CoroutineContext getContext() {
        // Asks the completion on every call, so the reported context follows it; a null completion
        // throws NullPointerException here.
        return completion.getContext();
    }
}
