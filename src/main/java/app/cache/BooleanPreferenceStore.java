/*
 * Stores boolean flags in one private shared preferences file, calling ensureInitialized on the
 * app handle before each read or write.
 */
package app.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags kept in the in-app messaging shared preferences.
 */
public class BooleanPreferenceStore {
    private static final String APP_SHARED_PREF = "com.google.firebase.inappmessaging";
    public final core.AppHandle appHandle;

    public BooleanPreferenceStore(core.AppHandle appHandle) {
        this.appHandle = appHandle;
    }

    /**
     * Returns the stored flag, storing and returning the default if none is present yet.
     */
    public boolean getBoolean(String key, boolean defaultValue){
        appHandle.ensureInitialized();
        // The handle's context must be an Application; any other context type throws at this cast.
        SharedPreferences preferences = ((Application) appHandle.context).getSharedPreferences(APP_SHARED_PREF, Context.MODE_PRIVATE);
        if (preferences.contains(key)) {
            return preferences.getBoolean(key, defaultValue);
        }
        // Once the default is written, a later call with a different default still returns this
        // first value: getBoolean("k", true) followed by getBoolean("k", false) gives true.
        putBoolean(key, defaultValue);
        return defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        appHandle.ensureInitialized();
        SharedPreferences preferences = ((Application) appHandle.context).getSharedPreferences(APP_SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no disk error is reported here.
        edit.apply();
    }
}
