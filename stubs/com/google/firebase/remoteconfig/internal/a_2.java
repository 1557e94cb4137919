// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served). Its config source is on this machine:
// the system property remote.config holds the parameters as a JSON object (none when unset).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import j6.ConfigCache;
import j6.ConfigSnapshot;

public class a_2 {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long j = 12 * 60 * 60;
    public static final String SOURCE_PROPERTY = "remote.config";

    public final Executor c;
    /** The fetched configs. */
    public final ConfigCache f = new ConfigCache();
    public final Metadata h;

    public a_2(Executor executor, SharedPreferences metadata) {
        c = executor;
        h = new Metadata(metadata);
    }

    /** ConfigMetadataClient: the settings, kept in shared preferences. */
    public static class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences preferences) {
            a = preferences;
        }
    }

    /** FetchResponse: the configs a fetch gave. */
    public static class a_3 {
        public final ConfigSnapshot configs;

        public a_3(ConfigSnapshot configs) {
            this.configs = configs;
        }
    }
}
