// Stand-in for the myTarget SDK's bidder token (shrunk name u7.d): a(context) gives this app install's
// token, made once and kept in the app's preferences.
package u7;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class d {
    public static String a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mytarget_prefs", Context.MODE_PRIVATE);
        String token = prefs.getString("bidder_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("bidder_token", token).apply();
        }
        return token;
    }
}
