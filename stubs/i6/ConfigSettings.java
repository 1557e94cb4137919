// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (not served).
package i6;

import com.google.firebase.remoteconfig.internal.a_2;

public class ConfigSettings {
    public final long minimumFetchInterval;

    public ConfigSettings(SettingsBuilder builder) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class SettingsBuilder {
        public long minimumFetchInterval = a_2.j;
    }
}
