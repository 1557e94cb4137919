/*
 * Drives the app.cache step and callback classes directly, as their libraries would. Robolectric
 * stands in for Android, and the main looper is idled by hand so Task continuations finish before
 * their results are read. ActionDispatcher is one class whose second constructor argument picks
 * the step it performs, and each number used is exercised here. Small builders make snapshots and
 * campaigns so each case states only what differs.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import campaigns.Campaign;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;
import com.telrorio.dailyhoroscopesseven.AppTest;
import core.AppHandle;
import crash.Report;
import j6.ConfigCache;
import j6.ConfigSnapshot;
import reactive.Stream;
import remote.RemoteConfigManager;
import responses.Snapshot;
import triggers.Trigger;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** app/cache's task steps and in-app messaging callbacks, called as the libraries call them. */
@RunWith(RobolectricTestRunner.class)
public class CacheStepsTest extends AppTest {

    /**
     * Only the values and the fetch time vary between cases; the remaining arguments are always an
     * empty JSONArray and JSONObject.
     */
    private static ConfigSnapshot config(String json, long fetchTime) throws Exception {
        return new ConfigSnapshot(new JSONObject(json), new Date(fetchTime), new JSONArray(), new JSONObject());
    }

    private static <T> T result(Task<T> task) {
        // Task listeners added without an executor run on the main thread, so pending messages
        // must run before the task can be complete.
        shadowOf(Looper.getMainLooper()).idle();
        // Checked first because getResult on an unfinished task throws IllegalStateException
        // rather than giving a clear assertion failure.
        assertTrue(task.isComplete());
        return task.getResult();
    }

    private static Snapshot snapshot(Campaign... campaigns) {
        return new Snapshot(Arrays.asList(campaigns));
    }

    private static Campaign campaign(boolean test, String... events) {
        Trigger[] triggers = new Trigger[events.length];
        // Each event name becomes one "ON_ANALYTICS_EVENT" trigger. With no names, the campaign
        // has an empty trigger list.
        for (int i = 0; i < events.length; i++) triggers[i] = new Trigger("ON_ANALYTICS_EVENT", new Trigger.Event(events[i]));
        return new Campaign(test, Arrays.asList(triggers));
    }

    @Test
    public void taskStepsCarryTheirResultsThroughTasks() throws Exception {
        // activate: fetched configs newer than the active ones become active, then nothing is newer
        ConfigCache fetched = new ConfigCache();
        ConfigCache active = new ConfigCache();
        // Runnable::run as the executor makes the manager's work run inline on the calling thread.
        RemoteConfigManager manager = new RemoteConfigManager(fetched, active, Runnable::run);
        ConfigSnapshot newer = config("{\"design_variant\":\"old\"}", 2000);
        // The active snapshot is older than the fetched one (1000 against 2000 ms), which is what
        // lets the first activation succeed.
        active.put(config("{}", 1000));
        fetched.put(newer);
        // The cast picks the then overload that takes an Object; a bare null would be ambiguous
        // with the Task overload.
        assertEquals(true, result(new ActionDispatcher(manager, 10).then((Object) null)));
        // The same snapshot instance, not an equal copy, must now be the active one.
        assertSame(newer, active.b().getResult());
        // Run right after the first activation, so it checks that the same fetch time is not
        // activated twice.
        assertEquals(false, result(new ActionDispatcher(manager, 10).then((Object) null)));

        // the put step ends in the response it holds; the fetch and defaults steps in a null result
        a_2.a_3 response = new a_2.a_3(newer);
        // Resolves to the response the dispatcher was built with, not its input, hence assertSame.
        assertSame(response, result(new ActionDispatcher(response, 4).then((Object) newer)));
        assertNull(result(FetchContinuation.instance.then(response)));
        assertNull(result(VoidContinuation.instance.then(newer)));

        // a task's outcome is copied into a completion source, success and failure alike
        TaskCompletionSource<Object> copied = new TaskCompletionSource<>();
        // No looper idle follows and the result is read at once, so the copy must happen
        // synchronously inside then.
        new ActionDispatcher(copied, 3).then(Tasks.forResult("report"));
        assertEquals("report", copied.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("send failed");
        // Tasks.forException gives an already failed task, and the very same exception object must
        // reach the completion source.
        new ActionDispatcher(failed, 3).then(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());

        // an enqueued crash report is true and its file is deleted; a failed enqueue is false
        File file = File.createTempFile("report", ".json");
        // Exposes only an id and the temporary file, which is all the sender step uses here.
        Report report = new Report() {
            @Override
            public String getId() {
                return "r1";
            }

            @Override
            public File getFile() {
                return file;
            }
        };
        // An empty anonymous subclass, so Sender's own behaviour is what gets exercised.
        crash.Sender sender = new crash.Sender() {};
        // This then returns its boolean directly rather than a Task, so no looper idle is needed.
        assertEquals(true, new ActionDispatcher(sender, 5).then(Tasks.forResult(report)));
        assertFalse(file.exists());
        // The failure path returns false; the same error object is reused because only the failure
        // matters.
        assertEquals(false, new ActionDispatcher(sender, 5).then(Tasks.forException(error)));
    }

    @Test
    public void messagingCallbacksRecordDevicesCachesAndErrors() {
        Application application = ApplicationProvider.getApplicationContext();
        // Backed by the application, so values written through the tracker can be read back
        // through the store.
        BooleanPreferenceStore store = new BooleanPreferenceStore(new AppHandle(application));
        TestDeviceTracker tracker = new TestDeviceTracker(store);
        // A new store must start as a fresh install, or the counting below would prove nothing.
        assertTrue(tracker.freshInstall);
        // the fifth snapshot ends the fresh install; a test campaign marks a test device, both stored
        ActionDispatcher device = new ActionDispatcher(tracker, 1);
        // Four snapshots without test campaigns must leave fresh_install still true.
        for (int i = 0; i < 4; i++) device.accept(snapshot(campaign(false)));
        // Each read uses the opposite of the expected value as its default, so a missing key fails
        // the assertion instead of passing by accident.
        assertTrue(store.getBoolean("fresh_install", false));
        device.accept(snapshot(campaign(false), campaign(true)));
        assertFalse(store.getBoolean("fresh_install", true));
        assertTrue(store.getBoolean("test_device", false));
        // test_device is also written to the messaging library's own preferences file, checked
        // here by that file's name.
        assertTrue(application.getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE)
                .getBoolean("test_device", false));

        // a fetched snapshot is written and cached; an error drops the cached one
        HeadlessService service = new HeadlessService();
        InAppMessagingContext context = new InAppMessagingContext(service, application, null);
        // "purchase" appears in both campaigns and the second campaign has an empty event name;
        // the trigger checks below rely on both.
        Snapshot snapshot = snapshot(campaign(false, "purchase", "level_up"), campaign(false, "purchase", ""));
        new FetchCacheSubscriber(new CacheFetcher(context)).accept(snapshot);
        // assertSame shows the snapshot is passed along to the service and the cache without being
        // copied.
        assertSame(snapshot, service.stored);
        assertSame(snapshot, context.cachedMessages);
        // Built with 0, the dispatcher accepts a throwable rather than a snapshot.
        new ActionDispatcher(context, 0).accept(new RuntimeException("fetch failed"));
        assertNull(context.cachedMessages);

        // a failed write is logged as a cache write error and leaves nothing cached
        HeadlessService failing = new HeadlessService() {
            @Override
            public Stream write(Snapshot written) {
                // The Stream's action throws only when it runs, so the failure comes from the
                // subscriber running the write, not from calling write.
                return new Stream(() -> {
                    throw new IllegalStateException("disk full");
                });
            }
        };
        InAppMessagingContext failingContext = new InAppMessagingContext(failing, application, null);
        // Uses the same snapshot as the passing case, so only the failing write differs.
        new FetchCacheSubscriber(new CacheFetcher(failingContext)).accept(snapshot);
        assertNull(failingContext.cachedMessages);
        // The message is "Cache write error: " followed by the exception's message, under the same
        // tag that JsonExceptions logs with.
        assertTrue(ShadowLog.getLogsForTag("FIAM.Headless").stream()
                .anyMatch(log -> log.msg.equals("Cache write error: disk full")));

        // trigger names go to the sink once each; a campaign matches by event name
        Set<Object> names = new HashSet<>();
        new ContextualTriggerUpdater(new TriggerSink(names::addAll)).accept(snapshot);
        // The empty event name from the second campaign must not appear among the names.
        assertEquals(new HashSet<>(Arrays.asList("purchase", "level_up")), names);
        // Built with 2, the dispatcher holds an event name and tests a campaign against it.
        assertTrue(new ActionDispatcher("level_up", 2).test(campaign(false, "level_up")));
        assertFalse(new ActionDispatcher("purchase", 2).test(campaign(false, "level_up")));
        // A test campaign with no triggers at all must still pass for "ON_FOREGROUND".
        assertTrue(new ActionDispatcher("ON_FOREGROUND", 2).test(campaign(true)));
    }

    @Test
    public void rateLimitCounterIncrementsInACopy() {
        // Every ProtoMapUpdater call returns a new store or entry; the inputs are checked at the
        // end to be unchanged.
        CounterStore empty = new CounterStore();
        DefaultEntrySource defaults = new DefaultEntrySource();
        // Built with 0, the updater reads the entry for the key; from the empty store that entry
        // has count 0.
        CounterEntry first = (CounterEntry) new ProtoMapUpdater(defaults, () -> "impressions", 0).apply(empty);
        assertEquals(0, first.getCount());

        // Built with 1, the updater writes the entry it is applied to, one higher, into a copy of
        // its store: first (0) into empty gives once with count 1.
        CounterStore once = (CounterStore) new ProtoMapUpdater(empty, () -> "impressions", 1).apply(first);
        CounterEntry counted = (CounterEntry) new ProtoMapUpdater(defaults, () -> "impressions", 0).apply(once);
        assertEquals(1, counted.getCount());
        // Reading once gave 1, so writing that entry into once gives twice with count 2.
        CounterStore twice = (CounterStore) new ProtoMapUpdater(once, () -> "impressions", 1).apply(counted);
        assertEquals(2, twice.getEntryOrDefault("impressions", null).getCount());
        // the stores and entries given stay as they were
        assertEquals(1, once.getEntryOrDefault("impressions", null).getCount());
        assertEquals(0, first.getCount());
        assertNull(empty.getEntryOrDefault("impressions", null));
        // Even after all the writes, the original empty store's entries are still an empty map.
        assertEquals(Collections.emptyMap(), CounterStore.mutableEntries(empty));
    }
}
