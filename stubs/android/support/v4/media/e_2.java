// Stand-in for the shrinker's outlined helpers e_2 (placed in android.support.v4.media): i logs a
// message at a level (0 debug, 1 info, 2 warning, else error), g starts a builder with two strings.
package android.support.v4.media;

import android.util.Log;

public final class e_2 {
    public static void i(int type, int level, String message, boolean toLogcat) {
        if (!toLogcat) return;
        int priority = level == 0 ? Log.DEBUG : level == 1 ? Log.INFO : level == 2 ? Log.WARN : Log.ERROR;
        Log.println(priority, "AppUtils", message);
    }

    public static StringBuilder g(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
