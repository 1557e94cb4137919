// Stand-in name for Firebase Remote Config's setDefaultsAsync step (not served), as MainActivity names it:
// the step is CacheOps' then, which ends the defaults put in a Void task.
package app.cache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import j6.ConfigSnapshot;

public class VoidContinuation implements SuccessContinuation<ConfigSnapshot, Void> {
    public static final VoidContinuation instance = new VoidContinuation();

    @Override
    public Task<Void> then(ConfigSnapshot config) {
        return CacheOps.INSTANCE_0.then((Object) config);
    }
}
