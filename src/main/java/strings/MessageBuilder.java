/*
 * Static helpers for building strings. appendAll appends its parts in order and returns the same
 * builder, so for example appendAll(builderOf("a"), "b", "c") holds "abc".
 */
package strings;

public final class MessageBuilder {
    private MessageBuilder() {}

    /** A builder that starts with the given text. */
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** Appends each part in order. */
    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
