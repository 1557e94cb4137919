/*
 * Starts from home with Leo saved and goes through settings to check the settings rows, the
 * notification-time list, WorkManager's daily jobs and the notification one job posts. Every test
 * begins on the settings screen, reached in @Before through the start screen and home's settings
 * button. tap and back advance the main looper by only 200 ms, so snackbar texts are still in the
 * view tree when shown() gathers the window's texts. enqueued reads the work tagged for each list
 * position, keeping only ENQUEUED entries, which is how the test tells scheduled times from
 * cancelled ones.
 */
package com.telrorio.dailyhoroscopesseven.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.cleversolutions.internal.content.FullscreenContent;
import com.google.android.gms.ads.FullScreenAd;
import com.telrorio.dailyhoroscopesseven.AppTest;
import com.telrorio.dailyhoroscopesseven.MainActivity;
import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.Start;
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings;
import com.telrorio.dailyhoroscopesseven.data.NotificationsListHelper;

import horoscopesite.HoroscopeSite;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import n7.AppModuleKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings rows and the notification times, through the screens from home, with Leo saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndNotificationsTest extends AppTest {
    private HoroscopeSite site;
    private MainActivity activity;

    @Before
    public void startAtSettings() throws Exception {
        site = HoroscopeSite.start();
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
        // With a sign saved, launch leads to home instead of sign choosing.
        new HoroscopeSettings(androidx.test.core.app.ApplicationProvider.getApplicationContext()).setSign("Leo");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.settle();
        tap(activity.findViewById(R.id.main_container));
        Start.settle();
        tap(activity.findViewById(R.id.elements_content_container)); // home's settings button
        Start.settle();
    }

    @After
    public void stopSite() throws Exception {
        // an ad on screen (settings' back shows one) closes, so that the next test's ads can show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.DISPLAY_MILLIS + 300));
        for (int i = 0; i < 300 && FullscreenContent.ShowingState.isShowing(); i++) Start.settle();
        System.clearProperty(AppModuleKt.BASE_URL_PROPERTY);
        site.stop();
    }

    @Test
    public void eachSettingsRowDoesWhatItsIdNames() throws Exception {
        assertTrue(screen() instanceof SettingsFragment);
        // Defaults shown on entry: the saved sign, notifications on and the smallest text size.
        assertTrue(shown().containsAll(Arrays.asList("Leo", "Enabled", "Small")));

        tap(activity.findViewById(R.id.text_size));
        // Item 2 of the size dialog stores size 2, and its row label turns to Large.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals(2, new HoroscopeSettings(activity).getTextSize());
        assertTrue(shown().contains("Large"));

        tap(activity.findViewById(R.id.share));
        // Robolectric records activities started rather than launching them, so the intents can be
        // read back in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share action comes wrapped in a chooser, and the real ACTION_SEND intent sits in its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.telrorio.dailyhoroscopesseven"));

        tap(activity.findViewById(R.id.default_view));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.telrorio.dailyhoroscopesseven", rate.getDataString());

        tap(activity.findViewById(R.id.choose_sign));
        assertTrue(screen() instanceof SignChoosingFragment);
        // Each sub-screen is left with back, so the next row is tapped on settings again.
        back();
        tap(activity.findViewById(R.id.notifications));
        assertTrue(screen() instanceof NotificationsFragment);
        back();
        tap(activity.findViewById(R.id.button_back));
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void timesAreAddedSortedEditedDeletedAndScheduledDailyAndAJobPostsTheNotification() throws Exception {
        tap(activity.findViewById(R.id.notifications));
        NotificationsListHelper helper = new NotificationsListHelper(activity);
        // A fresh install lists two default times.
        assertTrue(shown().containsAll(Arrays.asList("09:00", "19:00")));

        pick(activity.findViewById(R.id.notification_add_button), 12, 30);
        // The new time is inserted in sorted order, and the work tags follow list positions, so
        // 12:30 gets notification_71.
        assertEquals(Arrays.asList("09:00", "12:30", "19:00"), helper.getTimes());
        // Every position 0 to 2 has exactly one enqueued job after the insert.
        for (int i = 0; i < 3; i++) assertEquals(1, enqueued(i).size());
        String id = enqueued(1).get(0).getId().toString();
        WorkSpec spec = CompletableFuture.supplyAsync(() -> // Room answers off the main thread
                WorkManagerImpl.getInstance(activity).getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
        // The job repeats every 24 hours.
        assertEquals(TimeUnit.DAYS.toMillis(1), spec.intervalDuration);
        // The expected first run is the next 12:30 from now: at 13:00 that falls tomorrow, 23.5 h
        // ahead, and at 08:00 it falls today, 4.5 h ahead. A minute of slack allows for the time
        // between scheduling and this check.
        LocalDateTime now = LocalDateTime.now(), next = LocalTime.of(12, 30).atDate(now.toLocalDate());
        if (!next.isAfter(now)) next = next.plusDays(1);
        assertTrue(Math.abs(Duration.between(now, next).toMillis() - spec.initialDelay) < 60_000);

        pick(activity.findViewById(R.id.notification_add_button), 12, 30);
        // A duplicate time is refused with a snackbar and the list keeps three entries.
        assertTrue(shown().contains("Notification already exists"));
        assertEquals(3, helper.getTimes().size());

        pick(activity.findViewById(R.id.notification_add_button), 7, 0);
        // After 07:00 and 06:00 the list is full at five times, with 06:00 first.
        pick(activity.findViewById(R.id.notification_add_button), 6, 0);
        Dialog last = ShadowDialog.getLatestDialog();
        tap(activity.findViewById(R.id.notification_add_button));
        // At five times the add button opens no picker, so the latest dialog is still the one from
        // the last pick.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertTrue(shown().contains("5 notifications is plenty"));

        RecyclerView list = activity.findViewById(R.id.notifications_list);
        // Row 0 holds 06:00, and editing it to 20:00 re-sorts the list, moving the time to the
        // end.
        pick(list.getChildAt(0).findViewById(R.id.notification_time), 20, 0);
        assertEquals(Arrays.asList("07:00", "09:00", "12:30", "19:00", "20:00"), helper.getTimes());
        tap(list.getChildAt(0).findViewById(R.id.notification_delete));
        assertEquals(Arrays.asList("09:00", "12:30", "19:00", "20:00"), helper.getTimes());
        // Deleting row 0 leaves four times, so no work remains enqueued under position 4.
        assertTrue(enqueued(4).isEmpty());

        // the scheduled job run as WorkManager runs it: its worker class (a tag of the work) by the default factory
        WorkInfo work = enqueued(0).get(0);
        // Of the work's tags, the one with a dot is taken as the worker's class name, because the
        // other tags are plain notification_7 names.
        String workerClass = work.getTags().stream().filter(tag -> tag.contains(".")).findFirst().get();
        // Runnable::run as the task executor runs any posted task at once on this thread.
        WorkerParameters params = new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(activity.getApplicationContext(), workerClass, params);
        // doWork is called directly and synchronously, so the notification is posted by the time
        // the shadow NotificationManager is read.
        assertEquals(ListenableWorker.Result.success(), ((Worker) worker).doWork());
        List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("horo_seven_notification", posted.get(0).getChannelId());
        assertEquals(activity.getString(R.string.notification_text), posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        tap(activity.findViewById(R.id.notifications_switch));
        assertFalse(new HoroscopeSettings(activity).getNotifications());
        assertEquals(View.GONE, list.getVisibility());
        // Switching notifications off cancels the four remaining jobs, which leaves none of them
        // in the ENQUEUED state.
        for (int i = 0; i < 4; i++) assertTrue(enqueued(i).isEmpty());
        back();
        // Back on settings, the notifications row now reads Disabled.
        assertTrue(shown().contains("Disabled"));
    }

    /** Taps the view that opens the time picker, sets the time and confirms it. */
    private void pick(View view, int hour, int minute) throws Exception {
        tap(view);
        // The latest dialog after the tap is taken to be the time picker; a tap that opens none
        // would make this cast fail.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private List<WorkInfo> enqueued(int index) throws Exception {
        List<WorkInfo> works = WorkManager.getInstance(activity).getWorkInfosByTag("notification_7" + index).get();
        // A tag query also returns cancelled and finished work, so only ENQUEUED entries count as
        // scheduled.
        works.removeIf(work -> work.getState() != WorkInfo.State.ENQUEUED);
        return works;
    }

    /** A tap, and 0.2 s on the virtual clock (a snackbar stays). */
    private void tap(View view) {
        view.performClick();
        // 200 ms is shorter than a snackbar's display time, so its text can still be read after
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void back() {
        // The back press goes through the dispatcher, so fragment and navigation back callbacks
        // handle it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination currently shown inside the host.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private List<String> shown() {
        List<String> texts = new java.util.ArrayList<>();
        // Texts are gathered from the whole decor view into the list by ScreensTest.collect.
        com.telrorio.dailyhoroscopesseven.ScreensTest.collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
