// Stand-in for the shrinker's outlined string builder a_2 (placed in android.support.v4.media):
// h joins three strings.
package android.support.v4.media;

public final class a_2 {
    public static String h(String first, String second, String third) {
        return first + second + third;
    }
}
