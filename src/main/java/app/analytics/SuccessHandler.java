/*
 * Acts as a Task success listener. The id delivered on success is passed, together with the stored
 * message, to MetricsLogger.log. Nothing here runs when the task fails.
 */
package app.analytics;

import app.cache.MetricsLogger;
import app.events.EventLog;
import app.messages.Message;

import com.google.android.gms.tasks.OnSuccessListener;

/** Once the installation id is known, logs the message's event under it. */
public class SuccessHandler implements OnSuccessListener<String> {
    private final MetricsLogger logger;
    private final Message message;

    public SuccessHandler(MetricsLogger logger, Message message, EventLog.Entry entry, int kind) {
        this.logger = logger;
        this.message = message;
    }

    @Override
    public void onSuccess(String installationId) {
        logger.log(message, installationId);
    }
}
