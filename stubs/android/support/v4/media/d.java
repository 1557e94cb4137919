// Stand-in for the shrinker's outlined string builders d (placed in android.support.v4.media):
// j joins two strings, i makes the JSON parse error message.
package android.support.v4.media;

public final class d {
    public static String j(String first, String second) {
        return first + second;
    }

    public static String i(String detail) {
        return "Error parsing JSON: " + detail;
    }
}
