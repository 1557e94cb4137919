/*
 * A static joiner over a List: the bit mask first resolves which arguments take defaults, then
 * items are appended between prefix and postfix until the limit is reached.
 */
package lists;

import java.util.List;

import types.ValueTypeNamer;

public final class ListJoiner {
    private ListJoiner() {}

    /**
     * Joins the items' texts between prefix and postfix. Each set bit of defaults takes that
     * argument's default instead: 1 separator (", "), 2 prefix (""), 4 postfix (""), 8 limit
     * (none), 16 truncated ("..."), 32 transform (toString).
     */
    public static String join(List list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, ValueTypeNamer transform, int defaults) {
        if ((defaults & 1) != 0) separator = ", ";
        if ((defaults & 2) != 0) prefix = "";
        if ((defaults & 4) != 0) postfix = "";
        // Any negative limit means no limit, since the test below needs limit >= 0.
        if ((defaults & 8) != 0) limit = -1;
        if ((defaults & 16) != 0) truncated = "...";
        if ((defaults & 32) != 0) transform = null;
        // An empty list yields just prefix plus postfix.
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : list) {
            if (++count > 1) builder.append(separator);
            if (limit >= 0 && count > limit) {
                builder.append(truncated);
                break;
            }
            // Without a transform, items go through String.valueOf, so a null item appends null.
            builder.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        return builder.append(postfix).toString();
    }
}
