/*
 * Immutable holder pairing a campaign id with its metadata; Metadata records only whether the
 * message is a test message.
 */
package app.messages;

/** An in-app message of a campaign. */
public class Message {
    public final String campaignId;
    public final Metadata metadata;

    public Message(String campaignId, Metadata metadata) {
        this.campaignId = campaignId;
        this.metadata = metadata;
    }

    public static class Metadata {
        public final boolean isTestMessage;

        public Metadata(boolean isTestMessage) {
            this.isTestMessage = isTestMessage;
        }
    }
}
