/*
 * Wraps a Runnable as a composable unit. map and recover each return a new Stream wrapped around
 * the old work and leave the original unchanged, and nothing runs until run() is called.
 */
package reactive;

/**
 * A piece of work that runs when subscribed. map adds a step (a callbacks.Action) run after it
 * completes; recover hands a failure to a functions.Action and completes instead.
 */
public class Stream {
    private final Runnable work;

    public Stream(Runnable work) {
        this.work = work;
    }

    public Stream map(Object step) {
        // The step is cast only when it runs, so a step of the wrong type fails with
        // ClassCastException at run time rather than at map time. An exception from work skips the
        // step.
        return new Stream(() -> {
            work.run();
            ((callbacks.Action) step).run();
        });
    }

    public Stream recover(Object handler) {
        return new Stream(() -> {
            try {
                work.run();
            } catch (RuntimeException e) {
                ((functions.Action) handler).accept(e);
            }
        });
    }

    public void run() {
        work.run();
    }
}
