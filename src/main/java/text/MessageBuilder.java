/*
 * start forwards to strings.MessageBuilder.builderOf, so both return a new StringBuilder seeded
 * with the given text.
 */
package text;

/** strings.MessageBuilder under this package's name. */
public final class MessageBuilder {
    private MessageBuilder() {}

    public static StringBuilder start(String text) {
        return strings.MessageBuilder.builderOf(text);
    }
}
