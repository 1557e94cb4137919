/*
 * Checks the app's interstitial path through the CAS manager and the AdMob adapter, plus the rules
 * underneath it: waterfall ordering, retry back-off and network initialization. Tests either use
 * the manager the Application built at start or build a second one with initLikeApp, after writing
 * its settings file into the cache directory. settle then pumps the main looper while the SDK's
 * worker thread runs, until a condition holds. Recorder, settle and resumedActivity are
 * package-level so AdJobsTest can reuse them.
 */
package com.cleversolutions.internal.impl;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.cleversolutions.adapters.admob.AdMobInterstitial;
import com.cleversolutions.ads.AdAgent;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.InitialConfiguration;
import com.cleversolutions.ads.InitializationListener;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.mediation.DelayedLoadTask;
import com.cleversolutions.ads.mediation.MediationAgent;
import com.cleversolutions.ads.mediation.MediationAgent2;
import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.basement.ChainedList;
import com.cleversolutions.internal.MediationData;
import com.cleversolutions.internal.mediation.MediationRequest;
import com.cleversolutions.internal.mediation.NetworkInfo;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.cleversolutions.internal.services.MediationLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.telrorio.dailyhoroscopesseven.AppTest;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's ad calls through the CAS manager and the AdMob adapter, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CasManagerTest extends AppTest {
    /**
     * Set before each test; the settings files and initLikeApp use it.
     */
    private Application app;

    /** Records the callbacks of one show, in order. */
    static final class Recorder implements AdCallback {
        /**
         * Callback names in arrival order, so tests can compare the whole sequence at once.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The agent that was shown, so a test can ask which network served the ad.
         */
        AdAgent shown;
        @Override public void onShown(AdAgent ad) { events.add("shown"); shown = ad; }
        @Override public void onShowFailed(String message) { events.add("failed: " + message); }
        @Override public void onClicked() { events.add("clicked"); }
        @Override public void onComplete() { events.add("complete"); }
        @Override public void onClosed() { events.add("closed"); }
        /**
         * Receipts are not recorded, so only show-time events appear in the list.
         */
        @Override public void onAdReceived(AdAgent ad) { }
    }

    @Before
    public void application() {
        app = ApplicationProvider.getApplicationContext();
    }

    /** A second manager built the way HoroscopeSevenApplication builds its own, plus a listener to hear the result. */
    private MediationManager initLikeApp(String managerId, List<InitialConfiguration> heard) {
        // Set before the builder runs, so the manager starts with consent status 1.
        CoreState.INSTANCE.getPrivacy().setConsentStatus(1);
        CasManagerBuilder managerBuilder = new CasManagerBuilder();
        managerBuilder.setCasId(managerId);
        AdType[] adTypes = {AdType.Banner, AdType.Interstitial};
        // The flags start at 0 and are OR-ed in one ad type at a time, so the result holds exactly
        // the Banner and Interstitial bits.
        managerBuilder.setEnabledAdTypes(0);
        for (int i = 0; i < 2; i++) {
            managerBuilder.setEnabledAdTypes(adTypes[i].toFlag() | managerBuilder.getEnabledAdTypes());
        }
        managerBuilder.setTestAdMode(false);
        // Each InitialConfiguration the manager reports is appended to heard, so a test can wait
        // for it and count the reports.
        managerBuilder.withCompletionListener(heard::add);
        return managerBuilder.initialize(new ActivityTracker(app, null));
    }

    /** Runs the main thread while the SDK's worker thread works, until done. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds of about 5 ms each. A condition that never holds therefore gives up
        // after roughly ten seconds, and the assertions fail instead of hanging. The sleep gives
        // the real worker thread time to run.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A final idle runs whatever the worker posted just as done turned true.
        shadowOf(getMainLooper()).idle();
    }

    static Activity resumedActivity() {
        // setup() takes the activity through create, start and resume, so the SDK sees a resumed
        // activity.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theAppsStartMakesTheManagerAndItsListenerHearsSuccessOnceSettingsApply() throws Exception {
        ManagerImpl manager = (ManagerImpl) CAS.manager; // made by HoroscopeSevenApplication's start
        assertTrue(manager.isAdTypeEnabled(AdType.Banner) && manager.isAdTypeEnabled(AdType.Interstitial));
        assertFalse(manager.isAdTypeEnabled(AdType.Rewarded));
        List<InitialConfiguration> heard = new ArrayList<>();
        InitializationListener listener = heard::add;
        // The listener becomes the list's only node and drops any listener already there, so heard
        // records only what comes after.
        manager.getInitListeners().head = new ChainedList.Node<>(listener, null);

        resumedActivity();
        settle(() -> !heard.isEmpty());
        // Exactly one report, with no error, and it names this very manager.
        assertEquals(1, heard.size());
        assertNull(heard.get(0).getError());
        assertSame(manager, heard.get(0).getManager());
        // The shipped res/raw settings were applied: AdMob got its app id from them.
        assertEquals("ca-app-pub-3940256099942544~3347511713", MediationLoader.INSTANCE.getAdapter("AdMob").getAppID());
    }

    @Test
    public void interstitialIsShownThenClosedAndASecondShowInsideTheIntervalIsRefused() throws Exception {
        ((DefaultSettings) CAS.settings).setInterstitialInterval(60);
        ManagerImpl manager = (ManagerImpl) CAS.manager;
        Activity activity = resumedActivity();
        // Waiting for request state 1 ensures the ad is loaded before the first show.
        settle(() -> manager.getInterstitialManager().getRequestState() == 1);

        Recorder first = new Recorder();
        CAS.manager.showInterstitial(activity, first);
        settle(() -> first.events.contains("shown"));
        assertEquals(Arrays.asList("shown"), first.events);
        // The ad stays on screen for its display time; the SDK checks the close 200 ms later.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.DISPLAY_MILLIS));
        // 300 ms rather than the bare 200 leaves margin for the close check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(() -> first.events.contains("closed"));
        assertEquals(Arrays.asList("shown", "complete", "closed"), first.events);

        Recorder second = new Recorder();
        // The 60-second interval set above has not passed, so this show is refused with the
        // interval message and never reaches shown.
        CAS.manager.showInterstitial(activity, second);
        settle(() -> !second.events.isEmpty());
        assertEquals(Arrays.asList("failed: Interval between impressions Ad has not yet passed"), second.events);
    }

    @Test
    public void withSettingsNamingNoNetworkTheShowFailsWithNoFill() throws Exception {
        // Written before initLikeApp, so manager nofill reads an empty network list from its own
        // file.
        Files.write(new File(app.getCacheDir(), "CAStatanofill").toPath(), "{\"d\":[]}".getBytes());
        List<InitialConfiguration> heard = new ArrayList<>();
        initLikeApp("nofill", heard);
        Activity activity = resumedActivity();
        settle(() -> !heard.isEmpty());

        Recorder recorder = new Recorder();
        CAS.manager.showInterstitial(activity, recorder);
        settle(() -> !recorder.events.isEmpty());
        assertEquals(Arrays.asList("failed: No Fill"), recorder.events);
    }

    @Test
    public void waterfallTriesUnitsByFloorHighestFirstAndDropsNegativeFloors() {
        MediationData data = new MediationData();
        data.setD(new NetworkInfo[] {new NetworkInfo("AdMob", "a", 0), new NetworkInfo("AdMob", "b", 0),
            new NetworkInfo("AdMob", "c", 0), new NetworkInfo("AdMob", "d", 0)});
        // Floors pair with units by position: a 1, b 3, c -1, d 2. Sorting highest first gives b,
        // d, a, and c is dropped for its negative floor.
        MediationRequest request = new MediationRequest(AdType.Interstitial, data, new float[] {1f, 3f, -1f, 2f}, null);
        List<String> order = new ArrayList<>();
        for (MediationAgent2 unit : request.getWaterfall().getUnits()) {
            // Each unit is labelled by its network label plus its cpm, so "b3.0" shows both the
            // unit and the floor it took. Anything other than AdMob becomes "?".
            order.add(unit.getAdUnitId().equals("AdMob") ? ((NetworkInfo) unit.getNetInfo()).getLabel() + unit.getCpm() : "?");
        }
        assertEquals(Arrays.asList("b3.0", "d2.0", "a1.0"), order);
    }

    @Test
    public void failedAgentsWaitLongerEachTimeAndErrorCodesSetTheirOwnWait() {
        MediationAgent2 agent = new MediationAgent2(new NetworkInfo()) { };
        List<Long> delays = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each repeated failure with -1 lengthens the wait by a factor of 1.2: 10000, then
            // 12000, then 14400 ms.
            agent.setErrorState("failed", -1L);
            delays.add(agent.getRetryTime() - System.currentTimeMillis());
        }
        assertEquals(Arrays.asList(10000L, 12000L, 14400L), rounded(delays));
        // Thirty more failures would grow the wait far past five minutes, so the delay is held at
        // 300000 ms.
        for (int i = 0; i < 30; i++) agent.setErrorState("failed", -1L);
        assertEquals(300000L, agent.getRetryDelay());

        // Code 2 sets the wait back to 10 s even after the long run above, and code 1004 sets six
        // minutes. An error code sets the wait whatever the earlier failure count.
        agent.onLoadError("no connection", 2, -1L);
        assertEquals(10000L, rounded(agent.getRetryTime() - System.currentTimeMillis()));
        agent.onLoadError("not initialized", 1004, -1L);
        assertEquals(360000L, rounded(agent.getRetryTime() - System.currentTimeMillis()));

        // A network's delayed failure of half a second waits half a second.
        AdMobInterstitial ad = new AdMobInterstitial("unit", new AdRequest.Builder());
        // A delayed failure of 0.5 s leaves the ad in state 3 with its retry 500 ms away.
        new DelayedLoadTask(ad, null, 0, 0.5f).run();
        assertEquals(3, ad.getState());
        assertEquals(500L, rounded(ad.getRetryTime() - System.currentTimeMillis()));
    }

    /** A network's agent as its adapter makes it; verification fails when it names an error. */
    private static MediationAgent agent(String verifyError) {
        // Verification fails with whatever message is given. The other overrides report matching
        // versions and start nothing.
        return new MediationAgent("Test") {
            @Override public String getVerifyError() { return verifyError; }
            @Override public String getVersionAndVerify() { return "1"; }
            @Override public String getRequiredVersion() { return "1"; }
            @Override public void initMain() { }
        };
    }

    @Test
    public void aNetworkFailingVerificationAnswersItsCallerAndOneInitializedLateIsNotTimedOut() {
        List<MediationAgent> heard = new ArrayList<>();
        MediationAgent unverified = agent("no app id");
        // The failing agent answers during initialize itself, so heard already holds it when the
        // call returns.
        unverified.initialize$dailyhoroscopesseven(heard::add);
        assertEquals(Arrays.asList(unverified), heard);

        MediationAgent late = agent("");
        late.initialize$dailyhoroscopesseven(heard::add);
        // onInitialized comes before any time passes. Moving the clock 16 seconds afterwards
        // checks that the later timeout does not undo a finished start.
        late.onInitialized(true, "");
        shadowOf(AppExecutors.workerHandler.getLooper()).idle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        shadowOf(AppExecutors.workerHandler.getLooper()).idle();
        assertTrue(late.isInitialized());
    }

    /** Drops the few milliseconds the test itself took. */
    private static long rounded(long millis) {
        // Adds 50, then truncates to hundreds. For example, 10003 becomes 10053 / 100 = 100, then
        // 10000, and 499 becomes 500.
        return (millis + 50) / 100 * 100;
    }

    /**
     * Rounds each entry the same way, so whole lists can be compared.
     */
    private static List<Long> rounded(List<Long> millis) {
        List<Long> out = new ArrayList<>();
        for (long m : millis) out.add(rounded(m));
        return out;
    }
}
