// Stand-in for Firebase Analytics: one instance per process; a.zzx(name, params) (logEvent through
// the internal measurement client) keeps the events (names and params) in memory and logs them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Client a = new Client();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public static final class Client {
        public final List<String> events = new ArrayList<>();
        public final List<Bundle> eventParams = new ArrayList<>();

        public synchronized void zzx(String name, Bundle params) {
            events.add(name);
            eventParams.add(params);
            Log.d("FA", "Logging event: " + name + " " + params);
        }
    }
}
