// Stand-in for the shrinker's outlined string builders c_2 (placed in android.support.v4.media):
// k joins three strings in a builder of the given capacity, p starts a builder with five.
package android.support.v4.media;

public final class c_2 {
    public static String k(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static StringBuilder p(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
