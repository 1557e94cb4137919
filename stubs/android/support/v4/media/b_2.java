// Stand-in for the shrinker's outlined string builder b_2 (placed in android.support.v4.media):
// e joins four strings.
package android.support.v4.media;

public final class b_2 {
    public static String e(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
