package crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor crash-report tasks run on (daemon threads, so it never holds the process). */
public final class TaskUtils {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "crash-tasks");
        thread.setDaemon(true);
        return thread;
    });

    private TaskUtils() {}
}
