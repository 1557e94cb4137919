/*
 * One single-thread executor is shared by every registry, so queued tasks run one at a time in
 * submission order. The queue is unbounded, so submissions are never rejected. The registrations
 * map keeps insertion order.
 */
package app.cache;

import app.events.EventLog;
import app.messages.Message;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The registered event listeners, each told on the shared executor. */
public class ListenerRegistry {
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public final Map<Object, Registration> registrations = new LinkedHashMap<>();

    /** One registered listener. */
    public interface Registration {
        void onEvent(Message message, EventLog.Entry entry);
    }
}
