package completions;

import functions.SuspendFunction;
import id.Continuation2;
import id.f_2;

/** Runs a suspend function on a receiver for a completion, in the given context. */
public class ContextCompletion implements Continuation2 {
    public final Continuation2 completion;
    public final f_2 context;
    public final SuspendFunction function;
    public final Object receiver;

    public ContextCompletion(Continuation2 completion, f_2 context, SuspendFunction function, Object receiver) {
        this.completion = completion;
        this.context = context;
        this.function = function;
        this.receiver = receiver;
    }

    @Override
    public f_2 getContext() {
        return context;
    }
}
