// Stand-in for Firebase Remote Config (FirebaseRemoteConfig; not served): one instance per application holds
// the defaults and the activated configs; its fetch handler fetches from the config source on this machine.
package i6;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;

import j6.ConfigCache;
import j6.ConfigSnapshot;

public class RemoteConfigManager {
    private static RemoteConfigManager instance;

    public final Context context;
    public final Executor executor = Runnable::run;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activeCache = new ConfigCache();
    public final a_2 fetchHandler;

    private RemoteConfigManager(Context context) {
        this.context = context;
        fetchHandler = new a_2(executor, context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    public static synchronized RemoteConfigManager getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new RemoteConfigManager(application);
        }
        return instance;
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        for (ConfigCache cache : new ConfigCache[] {activeCache, defaultsCache}) {
            ConfigSnapshot config = cache.b().getResult();
            if (config != null && config.configs.has(key)) {
                return config.configs.optString(key);
            }
        }
        return "";
    }
}
