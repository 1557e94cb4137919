// Stand-in for Firebase Messaging's SharedPreferencesQueue: a queue of strings stored under a key
// of a SharedPreferences, joined with a separator.
package prefs;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public class PreferencesStream {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    public PreferencesStream(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
