/*
 * Holds a campaign id, a token and an event type, and e encodes them as space-separated UTF-8
 * text, e.g. "CLICK_EVENT_TYPE c7 tok". A type that was never set prints as null.
 */
package app.events;

import java.nio.charset.StandardCharsets;

/** An engagement event record of a campaign, with the installation token; e gives its bytes. */
public class EventRecord extends com.google.protobuf.n_2 {
    public final String campaignId;
    public final String token;
    public EventType eventType;

    public EventRecord(String campaignId, String token) {
        this.campaignId = campaignId;
        this.token = token;
    }

    public static void setEventType(EventRecord record, EventType type) {
        record.eventType = type;
    }

    public byte[] e() {
        return (eventType + " " + campaignId + " " + token).getBytes(StandardCharsets.UTF_8);
    }
}
