// Stand-in name for Firebase Remote Config's fetch() step (not served), as MainActivity names it: the step
// is ValidationCallback's then, which ends a fetch response in a Void task.
package app.cache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.a_2;

public class FetchContinuation implements SuccessContinuation<a_2.a_3, Void> {
    public static final FetchContinuation instance = new FetchContinuation();

    private final ValidationCallback step = new ValidationCallback(0);

    @Override
    public Task<Void> then(a_2.a_3 response) {
        return step.then((Object) response);
    }
}
