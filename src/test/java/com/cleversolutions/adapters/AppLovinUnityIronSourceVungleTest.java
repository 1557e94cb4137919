/*
 * Checks, one network per test, that a CAS manager built from a cached settings file shows an
 * interstitial and a rewarded ad and loads a banner, comparing the callbacks in order. startWith
 * must run first: it writes the settings, builds the manager with the SDK's worker looper paused
 * until an activity is resumed, and waits for the completion listener. It sets the app, activity
 * and manager fields that show and loadsAndShowsEachFormat read. settle alternates main-looper
 * time with real sleeps because the worker runs on its own thread. The last test adds a local bid
 * server and checks the price it answered.
 */
package com.cleversolutions.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import bidserver.BidServer;
import com.cleversolutions.ads.AdAgent;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.BannerListener;
import com.cleversolutions.ads.InitialConfiguration;
import com.cleversolutions.ads.RevenueCallback;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.android.CASBannerView;
import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.internal.impl.CasManagerBuilder;
import com.cleversolutions.internal.impl.ManagerImpl;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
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

/**
 * AppLovin, Unity, IronSource and Vungle, each alone in the settings, through the app's manager: its
 * interstitial loads and shows, its banner loads into the banner view, its rewarded ad completes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLovinUnityIronSourceVungleTest extends AppTest {
    private Application app;
    private Activity activity;
    /**
     * Set by startWith; show posts rewarded tasks as inner tasks of this instance.
     */
    private ManagerImpl manager;

    /** Records the callbacks of one show, in order, and the network that showed. */
    static final class Recorder implements RevenueCallback {
        final List<String> events = new ArrayList<>();
        String network;
        AdAgent shown;
        /**
         * Index into events at the moment onPaid ran, or -1 if it never did; 1 means just after
         * "shown" was added and before "complete".
         */
        int paidAt = -1;
        @Override public void onPaid(AdAgent ad) { paidAt = events.size(); }
        @Override public void onShown(AdAgent ad) { network = ad.getNetworkName(); shown = ad; events.add("shown"); }
        @Override public void onShowFailed(String message) { events.add("failed: " + message); }
        @Override public void onClicked() { events.add("clicked"); }
        @Override public void onComplete() { events.add("complete"); }
        @Override public void onClosed() { events.add("closed"); }
        @Override public void onAdReceived(AdAgent ad) { }
    }

    @Before
    public void application() {
        app = ApplicationProvider.getApplicationContext();
    }

    /** Runs the main thread while the SDK's worker thread works, until done. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds of 10 ms virtual time and a 5 ms real sleep, so about 10 s of real
        // and 20 s of virtual time, after which it returns without failing and the caller's
        // assertions catch the timeout.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // the virtual clock moves on too, so the SDK worker's delayed retries come due
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // One last idle runs main-thread work the worker posted just as done turned true.
        shadowOf(getMainLooper()).idle();
    }

    /** A manager for all three ad types, built as the app builds its own, with settings naming one network. */
    private void startWith(String network, String settings) throws Exception {
        // For "Vungle" the id is "onlyvungle", so each network gets its own settings file and
        // manager id.
        String id = "only" + network.toLowerCase();
        // The network's settings become a quoted JSON string value inside the unit, not a nested
        // object.
        String unit = "{\"net\":\"" + network + "\",\"label\":\"\",\"settings\":" + org.json.JSONObject.quote(settings) + ",\"lvl\":0}";
        // Written before initialize, under CAStata plus the id in the cache directory; a, b and c
        // each hold 5.0, and d holds the single unit.
        Files.write(new File(app.getCacheDir(), "CAStata" + id).toPath(),
            ("{\"a\":[5.0],\"b\":[5.0],\"c\":[5.0],\"d\":[" + unit + "]}").getBytes());
        // CoreState.INSTANCE is shared, so this consent status also holds for every manager built
        // later in the same run.
        CoreState.INSTANCE.getPrivacy().setConsentStatus(1);
        CasManagerBuilder builder = new CasManagerBuilder();
        builder.setCasId(id);
        // The flags are ORed so one manager serves banner, interstitial and rewarded ads.
        builder.setEnabledAdTypes(AdType.Banner.toFlag() | AdType.Interstitial.toFlag() | AdType.Rewarded.toFlag());
        builder.setTestAdMode(false);
        List<InitialConfiguration> heard = new ArrayList<>();
        builder.withCompletionListener(heard::add);
        // the SDK's worker waits until the resumed activity has reached the SDK, as an app's screen shows before its ads load
        shadowOf(AppExecutors.workerHandler.getLooper()).pause();
        manager = (ManagerImpl) builder.initialize(new ActivityTracker(app, null));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        shadowOf(AppExecutors.workerHandler.getLooper()).unPause();
        // Tests start only after the completion listener has heard an initial configuration.
        settle(() -> !heard.isEmpty());
    }

    /** Shows through the given task kind (4 interstitial, 5 rewarded) and waits for the close. */
    private Recorder show(int task, long displayMillis) throws Exception {
        Recorder recorder = new Recorder();
        // Interstitials go through the global CAS.manager, which the test expects to be the
        // manager just built; rewarded posts a ManagerTask of kind 5 straight onto the worker.
        if (task == 4) CAS.manager.showInterstitial(activity, recorder);
        else AppExecutors.INSTANCE.postOnWorkerNow(manager.new ManagerTask(task, activity, recorder));
        // Waits for the first callback, whether shown or failed.
        settle(() -> !recorder.events.isEmpty());
        // Jumping virtual time by the network's display time lets its ad end; the extra 300 ms
        // covers the close that follows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(displayMillis));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // Stops waiting at the close, or at once if the first event was a failure, so the
        // assertions report it.
        settle(() -> recorder.events.contains("closed") || recorder.events.get(0).startsWith("failed"));
        return recorder;
    }

    /** The interstitial, then the rewarded ad, shows and closes; then a banner view loads an ad from the network. */
    private Recorder loadsAndShowsEachFormat(String network, long displayMillis) throws Exception {
        // The show waits until the interstitial manager's request state is 1, so it does not start
        // ahead of the load.
        settle(() -> manager.getInterstitialManager().getRequestState() == 1);
        Recorder interstitial = show(4, displayMillis);
        assertEquals("shown", interstitial.events.get(0));
        assertEquals("closed", interstitial.events.get(interstitial.events.size() - 1));
        assertEquals(network, interstitial.network);

        settle(() -> manager.getRewardedManager().getRequestState() == 1);
        Recorder rewarded = show(5, displayMillis);
        // A rewarded show must give exactly these three events, with no click or failure between
        // them.
        assertEquals(Arrays.asList("shown", "complete", "closed"), rewarded.events);
        assertEquals(network, rewarded.network);

        CASBannerView banner = new CASBannerView(activity);
        List<String> bannerEvents = new ArrayList<>();
        banner.setAdListener(new BannerListener() {
            @Override public void onAdLoaded(CASBannerView view) { bannerEvents.add("loaded"); }
            @Override public void onAdFailedToLoad(CASBannerView view, AdError error) { bannerEvents.add("failed: " + error); }
            @Override public void onAdReceived(CASBannerView view, AdAgent ad) { bannerEvents.add(ad.getNetworkName()); }
        });
        banner.setSize(AdSize.BANNER);
        // The view is bound to this manager, then attached to the content view before loadAd.
        banner.setManager(manager);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner);
        banner.loadAd();
        settle(() -> bannerEvents.contains("loaded") || bannerEvents.stream().anyMatch(e -> e.startsWith("failed")));
        // The events list is the failure message, so a failed load shows its AdError.
        assertTrue(bannerEvents.toString(), bannerEvents.contains("loaded"));
        // The loaded ad is the banner view's one child.
        assertEquals(1, banner.getChildCount());
        return rewarded;
    }

    @Test
    public void appLovinMaxInterstitialRewardedAndBanner() throws Exception {
        startWith("AppLovin", "{\"id\": \"max-unit\"}");
        // The display time is read from the network SDK's own class, so the virtual clock moves as
        // far as that class keeps its ad up.
        Recorder rewarded = loadsAndShowsEachFormat("AppLovin", com.applovin.mediation.ads.MaxFullscreenAd.DISPLAY_MILLIS);
        // the rewarded ad's revenue is paid as MAX reports it at display, not only made up at close
        assertEquals(1, rewarded.paidAt);
    }

    @Test
    public void unityInterstitialRewardedAndBanner() throws Exception {
        startWith("Unity", "{\"banner\": \"b\", \"inter\": \"i\", \"reward\": \"r\"}");
        loadsAndShowsEachFormat("Unity", com.unity3d.ads.UnityAds.DISPLAY_MILLIS);
    }

    @Test
    public void ironSourceLevelPlayBidsForInterstitialAndRewardedAndDemandOnlyBanner() throws Exception {
        startWith("IronSource", "{\"AppKey\": \"app-key\", \"id\": \"instance\"}");
        loadsAndShowsEachFormat("IronSource", com.ironsource.mediationsdk.IronSource.DISPLAY_MILLIS);
    }

    @Test
    public void vungleInterstitialRewardedAndBanner() throws Exception {
        startWith("Vungle", "{\"AppID\": \"app\", \"banner\": \"b\", \"inter\": \"i\", \"reward\": \"r\"}");
        loadsAndShowsEachFormat("Vungle", com.vungle.warren.Vungle.DISPLAY_MILLIS);
    }

    @Test
    public void ironSourceBidderVungleModeSendsItsBidRequestAndPlaysTheAnsweredMarkup() throws Exception {
        // The server starts and its URL is set before startWith, so the manager's first bid
        // request already goes to it.
        BidServer server = BidServer.start();
        System.setProperty("cas.bid.url", server.url());
        try {
            startWith("Vungle", "{\"AppID\": \"app\", \"PublisherID\": \"pub\", \"EndPointID\": \"ep\", \"inter_rtb\": \"rtb\"}");
            settle(() -> manager.getInterstitialManager().getRequestState() == 1);
            Recorder recorder = show(4, com.vungle.warren.Vungle.DISPLAY_MILLIS);
            assertEquals("shown", recorder.events.get(0));
            assertEquals("closed", recorder.events.get(recorder.events.size() - 1));
            // The bid won (its win notice reached the server) and the impression carries the answered
            // price: the server's rate for a video impression over a zero floor.
            assertEquals("Vungle", recorder.network);
            // The notices are the failure message; the first must be the win for the impression.
            assertTrue(server.notices().toString(), server.notices().get(0).startsWith("win imp="));
            assertEquals(4.0, recorder.shown.getPriceMillis(), 1e-6);
        } finally {
            // Cleared in finally so a failing assertion does not leave later tests sending bids to
            // a stopped server.
            System.clearProperty("cas.bid.url");
            server.stop();
        }
    }
}
