/*
 * A non-instantiable helper; appendAndBuild changes the caller's builder, which keeps the three
 * appended parts after the call.
 */
package builders;

public final class StringAppender {
    private StringAppender() {}

    /** Appends the three parts to the builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
