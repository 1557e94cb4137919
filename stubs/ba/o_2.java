// Stand-in for Crashlytics' Logger (obfuscated ba.o_2): g is the shared logger; c logs a debug line, o a warning.
package ba;

import android.util.Log;

public class o_2 {
    public static final o_2 g = new o_2();

    public void c(String message) {
        // Logs always; Crashlytics skips debug lines unless its tag is loggable.
        Log.d("FirebaseCrashlytics", message);
    }

    public void o(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
