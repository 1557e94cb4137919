package app.cache;

import app.messages.Message;

/** Logging one message's event through the logger. */
public class LogTask {
    public final MetricsLogger logger;
    public final Message message;

    public LogTask(MetricsLogger logger, Message message) {
        this.logger = logger;
        this.message = message;
    }
}
