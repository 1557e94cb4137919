// Stand-in for the AdColony SDK's logger (shrunk into android.support.v4.media as e_2): i(type, level, message,
// toConsole) logs the message.
package android.support.v4.media;

import android.util.Log;

public final class e_2 {
    public static void i(int type, int level, String message, boolean toConsole) {
        Log.println(level == 0 ? Log.ERROR : Log.WARN, "AdColony", message);
    }
}
