/*
 * Bundles what is needed to run a suspend function on a receiver and then resume a completion,
 * under a context chosen at construction instead of the completion's own.
 */
package completions;

import functions.SuspendFunction;
import id.Continuation2;
import kotlin.coroutines.CoroutineContext;

/** Runs a suspend function on a receiver for a completion, in the given context. */
public class ContextCompletion implements Continuation2 {
    public final Continuation2 completion;
    public final CoroutineContext context;
    public final SuspendFunction function;
    public final Object receiver;

    public ContextCompletion(Continuation2 completion, CoroutineContext context, SuspendFunction function, Object receiver) {
        this.completion = completion;
        this.context = context;
        this.function = function;
        this.receiver = receiver;
    }

    @Override
    public CoroutineContext getContext() {
        // Returns the stored field and never asks the completion for its context, unlike
        // UnconfinedCompletion.
        return context;
    }
}
