// Stand-in for Firebase Remote Config's setConfigSettingsAsync step (not served): stores the settings.
package app.cache;

import i6.ConfigSettings;
import i6.RemoteConfigManager;

import java.util.concurrent.Callable;

public class ConfigCallable implements Callable<Void> {
    private final RemoteConfigManager manager;
    private final ConfigSettings settings;

    /** kind: the merged-lambda selector; only the settings step stands in here. */
    public ConfigCallable(RemoteConfigManager manager, ConfigSettings settings, int kind) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Stores only the fetch interval, whereas Remote Config also stores the fetch timeout.
        manager.fetchHandler.h.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
