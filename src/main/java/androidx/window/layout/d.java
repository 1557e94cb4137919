/*
 * Executor that runs each task directly on the calling thread. There are two shared instances,
 * with modes 0 and 1, and both branches of execute run the task the same way.
 */
package androidx.window.layout;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task directly on the calling thread.
 */
public final class d implements Executor {
    public static final d d = new d(0);
    public static final d e = new d(1);
    public final int mode;

    public d(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
