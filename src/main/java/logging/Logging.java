/*
 * Sends info-level messages to the Android log under one fixed tag that every caller shares.
 */
package logging;

import android.util.Log;

/** The in-app messaging log. */
public final class Logging {
    public static void info(String message) {
        Log.i("FIAM.Headless", message);
    }
}
