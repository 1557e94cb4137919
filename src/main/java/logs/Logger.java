/*
 * Sends info and error messages to the Android log under the tag each instance is built with, and
 * LOGGER is one shared instance that callers can use without building their own.
 */
package logs;

import android.util.Log;

/** The crash reporter's log. */
public final class Logger {
    public static final Logger LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
