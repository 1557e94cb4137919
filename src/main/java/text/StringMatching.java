/*
 * Compares the prefix's length of characters from offset 0 of the text, so a prefix longer than
 * the text gives false. For example, mask 2 with ignoreCase true on ("Abc", "a") compares with
 * case and gives false.
 */
package text;

/** Prefix test, optionally ignoring case; a mask with bit 2 leaves ignoreCase at its default, false. */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
