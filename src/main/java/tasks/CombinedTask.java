/*
 * A Tasks continuation that runs after both loads finish, compares the fetched snapshot with the
 * active one, and activates the fetched one only when it is newer.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j6.ConfigSnapshot;
import remote.RemoteConfigManager;

/**
 * Runs when both loads of an activate are complete (kind 2): fetched configs newer than the active
 * ones become active. The task tells whether they did.
 */
public class CombinedTask implements Continuation {
    private final RemoteConfigManager manager;
    private final Task fetch;
    private final Task active;

    public CombinedTask(RemoteConfigManager manager, Task fetch, Task active, int kind) {
        this.manager = manager;
        this.fetch = fetch;
        this.active = active;
    }

    @Override
    public Object then(Task both) {
        // A failed load counts as having no snapshot.
        ConfigSnapshot fetched = fetch.isSuccessful() ? (ConfigSnapshot) fetch.getResult() : null;
        ConfigSnapshot current = active.isSuccessful() ? (ConfigSnapshot) active.getResult() : null;
        // Gives false when there is no fetched snapshot or its fetch time is not after the active
        // one, so equal fetch times also give false. When there is no active snapshot, any fetched
        // snapshot wins.
        if (fetched == null || (current != null && !fetched.fetchTime.after(current.fetchTime))) {
            return Tasks.forResult(false);
        }
        // Completes with true only after the write to the active cache succeeds; a failed write
        // fails the returned task.
        return manager.cache.put(fetched).onSuccessTask(manager.executor, config -> Tasks.forResult(true));
    }
}
