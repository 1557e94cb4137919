/*
 * Adapts one target object to many single-method callback interfaces, so one instance can be
 * handed to listeners, task continuations and stream operators alike. The constructor stores a
 * target and a kind. Every method casts the target, and often its argument, to the type that
 * method expects, then forwards to it or updates its fields. Only accept, apply and the two then
 * methods branch on kind; in every other method kind has no effect. A target or argument of the
 * wrong type fails with a ClassCastException at the cast, before any work is done.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.my.target.a6_2;
import com.my.target.b4_2;
import com.my.target.d2_2;
import com.my.target.d6_2;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import events.Subscriber;
import functions.Action;
import functions.Supplier;
import utils.AppUtils;
import storage.MessageStore;
import util.JsonExceptions;

public final class ActionDispatcher implements Action, guard.Listener.Callback, MessageStore.Callback, listeners.Listener.Callback, Subscriber, Continuation, Supplier, OnCompleteListener, SuccessContinuation, com.my.target.d.a_2, d2_2.a_2, com.my.target.l_2.b_2, com.yandex.div.core.view.tabs.a_2.g{
    /**
     * Branch selector read by accept (0 or other), apply (1 or other), then(Object) (10 or other)
     * and then(Task) (5 or other); a value not listed lands in the default branch of each.
     */
    public final int kind;
    /**
     * Shared by every method, and each method casts it to its own type, so one instance can only
     * serve the methods whose casts this target's type satisfies.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind){
        this.kind=kind;
        this.target=target;
    }

    @Override
    public void a(Context context) {
        switch(this.kind) {
            default:
                b4_2 m = (b4_2) this.target;
                // Forwards to a static method on the target's class, passing the target itself as
                // the first argument.
                b4_2.a(m, context);
        }
    }

    @Override
    public void a(boolean active) {
        switch(this.kind){
            default:
                d6_2 d = (d6_2) this.target;
                d6_2.b(d, active);
        }
    }

    @Override
    public void a(com.my.target.o_2 ad, String value) {
        // The ad argument is narrowed to a6_2 here, so an ad of any other type throws instead of
        // reaching the controller.
        ads.AdController.onResult((ads.AdController) this.target, (a6_2) ad, value);
    }

    @Override
    public void onEvent(events.Event event) {
        switch(this.kind){
            default:
                hub.Hub eventHub = (hub.Hub) this.target;
                // Locking the hub makes the pending check, the buffering and the dispatch one step
                // with respect to other code that also synchronizes on the hub.
                synchronized(eventHub){
                    // While the hub's state is Pending the event is kept in pending too; it is
                    // dispatched to the current state in either case.
                    if (eventHub.state instanceof events.Pending) {
                        eventHub.pending.add(event);
                    }
                    eventHub.state.dispatch(event);
                }
        }
    }

    @Override
    public void accept(Object o) {
        switch(this.kind){
            case 0:
                InAppMessagingContext context = (InAppMessagingContext) this.target;
                Throwable e = (Throwable) o;
                // Kind 0 is an error handler: any failure drops the cached snapshot, and the
                // throwable itself is never inspected.
                context.cachedMessages = null;
                return;
            default:
                TestDeviceTracker tracker = (TestDeviceTracker) this.target;
                responses.Snapshot snapshot = (responses.Snapshot) o;
                // Once the device is marked as a test device, no snapshot changes anything here,
                // neither the counter nor the flags.
                if(!(tracker.testDevice)){
                    if(tracker.freshInstall){
                        // The counter lives only in memory and starts at 0 with each tracker, so
                        // the fifth snapshot this tracker sees (counts 1, 2, 3, 4, 5) clears the
                        // fresh-install flag and persists false; later snapshots skip this block.
                        ++tracker.freshInstallCount;
                        if (tracker.freshInstallCount >= 5) {
                            tracker.freshInstall = false;
                            tracker.preferenceStore.putBoolean("fresh_install", false);
                        }
                    }
                    Iterator iterator = snapshot.campaigns().iterator();
                    while (iterator.hasNext()) {
                        // The first test campaign found marks and persists the device as a test
                        // device, and break stops the scan, so the warning is logged at most once
                        // per snapshot.
                        if (((campaigns.Campaign)iterator.next()).isTest()) {
                            tracker.testDevice = true;
                            tracker.preferenceStore.putBoolean("test_device", true);
                            JsonExceptions.warn("Setting this device as a test device");
                            break;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        switch(this.kind){
            case 1:
                MessageStore store = (MessageStore) this.target;
                Cursor cursor = (Cursor) o;
                Objects.requireNonNull(store);
                // Kind 1: column 0 is the message id and column 1 its trigger; every row left in
                // the cursor is marked with MESSAGE_TOO_OLD.
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String trigger = cursor.getString(1);
                    store.updateStatus(id, delivery.Status.Reason.MESSAGE_TOO_OLD, trigger);
                }
                break;
            default:
                Map map = (Map)this.target;
                Cursor rows = (Cursor) o;
                // Default kind: groups rows by the id in column 0 into the target map, creating
                // the set the first time an id appears; for rows (7, a, b) and (7, c, d) key 7
                // ends up holding two entries built from columns 1 and 2.
                while(rows.moveToNext()){
                    long id = rows.getLong(0);
                    Set set = (Set) map.get(Long.valueOf(id));
                    if(set==null){
                        set = new HashSet();
                        map.put(Long.valueOf(id),set);
                    }
                    set.add(new MessageStore.Entry(rows.getString(1), rows.getString(2), null));
                }
        }
        // Both branches work only through side effects on the target, so the result is always
        // null.
        return null;
    }

    @Override
    public Task then(Object o){
        switch(this.kind){
            case 10:
                remote.RemoteConfigManager manager = (remote.RemoteConfigManager) this.target;
                Void p = (Void) o;
                // Kind 10 starts the fetcher load and the cache load together; whenAllComplete
                // waits until both finish, failed or not, and the combining step then runs on the
                // manager's executor with both tasks.
                Task<config.Config> fetch=manager.fetcher.load();
                Task<config.Config> active=manager.cache.load();
                return Tasks.whenAllComplete(fetch,active).continueWithTask(manager.executor, new tasks.CombinedTask(manager,fetch,active,2));
            default:
                com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
                config.Config p2 = (config.Config) o;
                // The incoming config is not used; the returned task is already complete and holds
                // the response stored as the target.
                return Tasks.forResult(response);
        }
    }

    @Override
    public Object then(Task task){
        switch(this.kind){
            case 5:
                // Kind 5 only requires the target to be non-null; the sender is not used further.
                Objects.requireNonNull((crash.Sender) this.target);
                boolean ok;
                if(task.isSuccessful()) {
                    crash.Report report = (crash.Report) task.getResult();
                    logs.Logger logger = logs.Logger.LOGGER;
                    logger.info(text.MessageBuilder.start("Crashlytics report successfully enqueued to DataTransport: ").append(report.getId()).toString());
                    File reportFile = report.getFile();
                    // A failed deletion is logged as an error but does not change the result: true
                    // means the report was enqueued.
                    if (reportFile.delete()) {
                        logger.info(text.MessageBuilder.start("Deleted report file: ").append(reportFile.getPath()).toString());
                    } else {
                        logger.error(text.MessageBuilder.start("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString());
                    }
                    ok = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    // A failed task yields false, with its exception logged.
                    ok = false;
                }
                return ok;
            default:
                // Default kind mirrors the finished task into the source; the try variants return
                // without throwing when the source has already completed.
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task is expected to carry an exception; a null one stops here with
                    // a NullPointerException instead of being passed on as null.
                    Objects.requireNonNull(exception);
                    source.trySetException(exception);
                }
                return null;
        }
    }

    @Override
    public List c(){
        switch(this.kind){
            default:
                List list=(List) this.target;
                // The list is returned unchanged after a null check under the name $list.
                AppUtils.checkParameterNotNull(list, "$list");
                return list;
        }
    }

    @Override
    public void invoke(Object o) {
        switch(this.kind){
            default:
                playback.Holder holder = (playback.Holder) this.target;
                com.google.android.exoplayer2.w_2.d listener = (com.google.android.exoplayer2.w_2.d) o;
                // Sends the holder's current state to the listener each time it is invoked.
                listener.onPlaybackStateChanged(holder.state);
                return;
        }
    }

    @Override
    public boolean test(Object o){
        switch(this.kind){
            default:
                String eventName = (String) this.target;
                campaigns.Campaign campaign = (campaigns.Campaign) o;
                // For the event ON_FOREGROUND a test campaign matches at once, whatever its
                // triggers.
                if (eventName.equals("ON_FOREGROUND") && campaign.isTest()) {
                    return true;
                }
                /*遍历所有活动的所有触发器,查看是不是相同事件或者名称,如果是的话就返回true,都不是的话return false*/
                Iterator it=campaign.triggers().iterator();
                while(it.hasNext()){
                    triggers.Trigger trigger = (triggers.Trigger) it.next();
                    if (trigger.type().toString().equals(eventName) || trigger.event().name().equals(eventName)) {
                        // Logged only for a trigger match; the ON_FOREGROUND shortcut above
                        // returns without logging.
                        JsonExceptions.info(String.format("The event %s is contained in the list of triggers", eventName));
                        return true;
                    }
                }

                // A campaign with no triggers, or none that match, gives false.
                return false;
        }
    }

    @Override
    public Object execute(){
        switch(this.kind){
            default:
                media.Player player=(media.Player) target;
                // Releases the player's controller; null is the only result.
                player.controller.release();
                return null;
        }
    }

    @Override
    public void onComplete(Task task){
        background.Callbacks.Runner runner=(background.Callbacks.Runner) target;
        // Runs for every completed task, failed or cancelled included, since the task is never
        // inspected.
        runner.run();
    }
}
