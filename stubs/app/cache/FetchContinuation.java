// Stand-in for Firebase Remote Config's fetch() step (not served): a fetch response ends in a Void task.
package app.cache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

public class FetchContinuation implements SuccessContinuation<a_2.a_3, Void> {
    public static final FetchContinuation instance = new FetchContinuation();

    @Override
    public Task<Void> then(a_2.a_3 response) {
        return Tasks.forResult(null);
    }
}
