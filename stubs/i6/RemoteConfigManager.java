// Stand-in for Firebase Remote Config (FirebaseRemoteConfig; not served): one instance per application holds
// the defaults and the activated configs; its fetch handler fetches from the config source on this machine.
// As remote.RemoteConfigManager, its fetched and active configs are what the activate step compares.
package i6;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;

import j6.ConfigCache;
import j6.ConfigSnapshot;

public class RemoteConfigManager extends remote.RemoteConfigManager {
    private static RemoteConfigManager instance;

    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activeCache;
    public final a_2 fetchHandler;

    private RemoteConfigManager(Context context, a_2 fetchHandler) {
        super(fetchHandler.f, new ConfigCache(), fetchHandler.c);
        this.context = context;
        this.fetchHandler = fetchHandler;
        activeCache = cache;
    }

    private RemoteConfigManager(Context context, Executor executor) {
        this(context, new a_2(executor, context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)));
    }

    public static synchronized RemoteConfigManager getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            // The executor Runnable::run runs tasks on the calling thread, unlike Firebase's
            // background executors, and a new instance replaces the old whenever the current
            // application changes, where FirebaseRemoteConfig keeps one per FirebaseApp.
            instance = new RemoteConfigManager(application, Runnable::run);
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
