/*
 * Without ignoreCase this is String.contains. With it, each start index is tried with a
 * case-insensitive regionMatches and the search stops at the first hit. An empty part always
 * matches.
 */
package text;

/** Substring search, optionally ignoring case. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        if (!ignoreCase) return text.contains(part);
        for (int i = 0; i + part.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, part, 0, part.length())) return true;
        }
        return false;
    }
}
