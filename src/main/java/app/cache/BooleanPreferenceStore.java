package app.cache;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Boolean flags kept in the in-app messaging shared preferences.
 */
public class BooleanPreferenceStore {
    private static final String APP_SHARED_PREF = "com.google.firebase.inappmessaging";
    public final core.AppHandle fieldDependency;

    public BooleanPreferenceStore(core.AppHandle fieldDependency) {
        this.fieldDependency = fieldDependency;
    }

    /**
     * Returns the stored flag, storing and returning the default if none is present yet.
     */
    public boolean getBoolean(String key, boolean Default){
        core.AppHandle wrapped = this.fieldDependency;
        // Initialisation is ensured before the context is read, on every read and every write.
        wrapped.ensureInitialized();
        SharedPreferences mode = ((Application) wrapped.context).getSharedPreferences(APP_SHARED_PREF, 0);
        // A missing key gets the default written back, so later calls read the stored value.
        if (mode.contains(key)) {
            return mode.getBoolean(key, Default);
        }
        putBoolean(key, Default);
        return Default;
    }

    public void putBoolean(String key, boolean Default) {
        core.AppHandle handle = this.fieldDependency;
        handle.ensureInitialized();
        SharedPreferences mode = ((Application) handle.context).getSharedPreferences(APP_SHARED_PREF, 0);
        SharedPreferences.Editor edit = mode.edit();
        edit.putBoolean(key, Default);
        // apply() writes to disk asynchronously, while the new value is visible in memory at once.
        edit.apply();
    }
}
