/*
 * Forwards a message and its throwable to Android's log at error level.
 */
package util;

import android.util.Log;

/** The player's log. */
public final class Logger {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
