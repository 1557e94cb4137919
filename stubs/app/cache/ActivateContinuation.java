// Stand-in for Firebase Remote Config's activate() (not served): the fetched configs become the active ones
// if they are newer; the task tells whether they did.
package app.cache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i6.RemoteConfigManager;
import j6.ConfigSnapshot;

public class ActivateContinuation implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfigManager manager;

    /** kind: the merged-lambda selector; only activate stands in here. */
    public ActivateContinuation(RemoteConfigManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        ConfigSnapshot fetched = manager.fetchHandler.f.b().getResult();
        ConfigSnapshot active = manager.activeCache.b().getResult();
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        return manager.activeCache.put(fetched).onSuccessTask(manager.executor, config -> Tasks.forResult(true));
    }
}
