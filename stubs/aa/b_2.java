// Stand-in for datatransport's Logging (obfuscated aa.b_2): y logs a formatted debug line, G a debug line, D an
// error with its cause.
package aa;

import android.util.Log;

public class b_2 {
    public static void y(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void G(String tag, String message) {
        Log.i("TransportRuntime." + tag, message);
    }

    public static void D(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }
}
