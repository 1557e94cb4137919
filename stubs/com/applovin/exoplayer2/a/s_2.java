// Stand-in for Firebase Remote Config's fetch step (ConfigFetchHandler's fetch-if-cache-expired lambda; not
// served): keeps the fetched configs while younger than the minimum interval, else reads the config source.
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

import java.util.Date;

import j6.ConfigSnapshot;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class s_2 implements Continuation<ConfigSnapshot, Task<a_2.a_3>> {
    private final a_2 handler;
    private final long minimumFetchIntervalSeconds;

    /** kind: the merged-lambda selector; only the fetch lambda stands in here. */
    public s_2(a_2 handler, long minimumFetchIntervalSeconds, int kind) {
        // kind is ignored.
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<a_2.a_3> then(Task<ConfigSnapshot> cached) {
        Date now = new Date();
        ConfigSnapshot last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now.getTime() - last.fetchTime.getTime() < minimumFetchIntervalSeconds * 1000) {
            return Tasks.forResult(new a_2.a_3(last));
        }
        try {
            // No throttling or backoff is checked, and configs come from a system property instead
            // of the Remote Config backend.
            JSONObject source = new JSONObject(System.getProperty(a_2.SOURCE_PROPERTY, "{}"));
            ConfigSnapshot fetched = new ConfigSnapshot(source, now, new JSONArray(), new JSONObject());
            return handler.f.put(fetched).onSuccessTask(handler.c, config -> Tasks.forResult(new a_2.a_3(config)));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
