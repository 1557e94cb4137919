// Stand-in for Firebase Remote Config's setDefaultsAsync step (not served): the defaults put ends in a Void task.
package app.cache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j6.ConfigSnapshot;

public class VoidContinuation implements SuccessContinuation<ConfigSnapshot, Void> {
    public static final VoidContinuation instance = new VoidContinuation();

    @Override
    public Task<Void> then(ConfigSnapshot config) {
        return Tasks.forResult(null);
    }
}
