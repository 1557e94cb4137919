// Stand-in for Firebase Remote Config's ConfigCacheClient (not served): holds one ConfigSnapshot in memory.
package j6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCache {
    private ConfigSnapshot snapshot;

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        // Memory only here; Firebase's ConfigCacheClient also writes to disk.
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    /** The held snapshot (null if none). */
    public synchronized Task<ConfigSnapshot> b() {
        return Tasks.forResult(snapshot);
    }

    /** The held snapshot as a config (load, as Remote Config's activate step calls it). */
    public synchronized Task<config.Config> load() {
        return Tasks.forResult(snapshot);
    }
}
