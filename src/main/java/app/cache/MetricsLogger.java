/*
 * Builds an EventRecord from the message's campaign id and a token, wraps it in a builder, and
 * passes the built record's bytes to the transport. log uses the installation id as that token.
 * log casts the transport, so a Transport of any other class makes it throw ClassCastException.
 */
package app.cache;

import app.events.EventRecord;
import app.messages.Message;

import com.google.android.gms.tasks.Task;

/** Logs in-app message events: records go out through the transport, listeners hear of each. */
public class MetricsLogger {
    /** Where the records' bytes go. */
    public interface Transport {
    }

    public interface Installations {
        Task<String> getId();
    }

    public final Transport transport;
    public final ListenerRegistry listenerRegistry;
    public final Installations installations;

    public MetricsLogger(Transport transport, ListenerRegistry listenerRegistry, Installations installations) {
        this.transport = transport;
        this.listenerRegistry = listenerRegistry;
        this.installations = installations;
    }

    /**
     * Makes a new record on each call, and the message must not be null since its campaignId is
     * read.
     */
    public com.google.protobuf.n_2.a_2 newEventBuilder(Message message, String token) {
        return new com.google.protobuf.n_2.a_2(new EventRecord(message.campaignId, token));
    }

    /** An event logged under the installation id. */
    public void log(Message message, String installationId) {
        ((androidx.core.view.a_2) transport).b(((EventRecord) newEventBuilder(message, installationId).k()).e());
    }
}
