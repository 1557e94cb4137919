/*
 * Exposes one static LinkedBlockingQueue with no capacity bound, shared across the process, and an
 * abstract Runnable base class for the tasks placed on it.
 */
package tasks;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** A background executor: its tasks wait in the work queue. */
public final class TaskExecutor {
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    /** A task of the executor. */
    public abstract static class Task implements Runnable {
    }
}
