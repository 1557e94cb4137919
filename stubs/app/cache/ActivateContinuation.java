// Stand-in name for Firebase Remote Config's activate() step (not served), as MainActivity names it: the
// step is ActionDispatcher's kind 10, which loads the fetched and the active configs and makes the fetched
// ones active if they are newer; the task tells whether they did.
package app.cache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import i6.RemoteConfigManager;

public class ActivateContinuation implements SuccessContinuation<Void, Boolean> {
    private final ActionDispatcher step;

    /** kind: the merged-lambda selector of ActionDispatcher; 10 is activate. */
    public ActivateContinuation(RemoteConfigManager manager, int kind) {
        step = new ActionDispatcher(manager, kind);
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return step.then((Object) unused);
    }
}
