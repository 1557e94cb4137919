/*
 * Builds a CAS manager per test from a settings file listing one or more networks with a floor of
 * 1 each. It shows an interstitial and a rewarded ad and loads a banner, comparing the callbacks
 * and the class of the banner's ad view. manager must run first in each test, since it sets the
 * activity that show and banner use. Two tests check auctions through the win and loss notices
 * kept by PAGAd and BidManager, and by a local BidServer when the cas.bid.url property points at
 * it. stopBidServer drains the SDK's worker and request pool before the server stops and the
 * property goes.
 */
package com.cleversolutions.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.cleversolutions.ads.AdAgent;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.BannerListener;
import com.cleversolutions.ads.InitialConfiguration;
import com.cleversolutions.ads.android.CASBannerView;
import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.internal.impl.CasManagerBuilder;
import com.cleversolutions.internal.impl.ManagerImpl;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import bidserver.BidServer;
import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.cleversolutions.adapters.mytarget.MyTargetBidder;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.telrorio.dailyhoroscopesseven.AppTest;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** myTarget, Yandex, Pangle, Mintegral and Tapjoy ads through the app's CAS manager, waterfall and bidding. */
@RunWith(RobolectricTestRunner.class)
public class MyTargetYandexPangleMintegralTapjoyTest extends AppTest {
    /** How long the networks' stand-ins keep a full-screen ad on screen, and a margin for the SDK's close check. */
    private static final long DISPLAY_MILLIS = 5000L;

    private Application app;
    private Activity activity;
    /**
     * Set only by the auction test; the after hook returns at once when it is null.
     */
    private BidServer bidServer;

    /** Records the callbacks of one show, in order; onShown with the network that showed. */
    static final class Recorder implements AdCallback {
        final List<String> events = new ArrayList<>();
        @Override public void onShown(AdAgent ad) { events.add("shown " + ad.getNetworkName()); }
        @Override public void onShowFailed(String message) { events.add("failed: " + message); }
        @Override public void onComplete() { events.add("complete"); }
        @Override public void onClosed() { events.add("closed"); }
    }

    @Before
    public void application() {
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void stopBidServer() throws InterruptedException {
        if (bidServer == null) return;
        // the SDK's work stops before the endpoint setting goes, so no bid goes to the host the code names
        for (int round = 0; round < 2; round++) {
            // Two rounds, since draining can queue more work; each drops the worker's pending
            // messages, runs what is due, then waits up to 500 × 10 ms, 5 s, for the executor's
            // active and queued requests to reach zero.
            AppExecutors.workerHandler.removeCallbacksAndMessages(null);
            shadowOf(AppExecutors.workerHandler.getLooper()).idle();
            ThreadPoolExecutor requests = AppExecutors.executor;
            for (int i = 0; i < 500 && requests.getActiveCount() + requests.getQueue().size() > 0; i++) {
                Thread.sleep(10);
            }
        }
        bidServer.stop();
        System.clearProperty("cas.bid.url");
    }

    /** One network entry of the SDK's settings: its name and its own settings. */
    private static JSONObject network(String name, JSONObject data) throws Exception {
        // Settings go in as a JSON string, not a nested object, with an empty label and lvl 0.
        return new JSONObject().put("net", name).put("label", "").put("settings", data.toString()).put("lvl", 0);
    }

    /**
     * A manager built the way HoroscopeSevenApplication builds its own, with all three ad types, from a settings
     * file naming these networks (floor 1 each), with an activity resumed.
     */
    private ManagerImpl manager(String id, JSONObject... networks) throws Exception {
        JSONArray floors = new JSONArray();
        // One floor of 1.0 per network: two networks give [1.0, 1.0].
        for (JSONObject ignored : networks) floors.put(1.0);
        // The same floors array goes under a, b and c.
        JSONObject settings = new JSONObject().put("d", new JSONArray(Arrays.asList(networks)))
                .put("a", floors).put("b", floors).put("c", floors).put("r", "127.0.0.1");
        Files.write(new File(app.getCacheDir(), "CAStata" + id).toPath(), settings.toString().getBytes());
        // Consent is set on the shared CoreState before the build and stays for later tests.
        CoreState.INSTANCE.getPrivacy().setConsentStatus(1);
        CasManagerBuilder builder = new CasManagerBuilder();
        builder.setCasId(id);
        builder.setEnabledAdTypes(AdType.Banner.toFlag() | AdType.Interstitial.toFlag() | AdType.Rewarded.toFlag());
        builder.setTestAdMode(false);
        List<InitialConfiguration> heard = new ArrayList<>();
        builder.withCompletionListener(heard::add);
        // the SDK's worker waits until the resumed activity has reached the SDK, as an app's screen shows before its ads load
        shadowOf(AppExecutors.workerHandler.getLooper()).pause();
        ManagerImpl manager = (ManagerImpl) builder.initialize(new ActivityTracker(app, null));
        // The activity is created after initialize while the worker is paused, so the worker's
        // first work finds it; show and banner use it too.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        shadowOf(AppExecutors.workerHandler.getLooper()).unPause();
        settle(() -> !heard.isEmpty());
        return manager;
    }

    /** Runs the main thread while the SDK's worker thread works, until done (or 30 s have passed). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Waits by wall clock, idling only work already due on the main looper; after 30 s it
        // returns without failing, leaving the check to the caller.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Shows the loaded interstitial or rewarded ad; gives the callbacks heard. */
    private List<String> show(ManagerImpl manager, AdType type) throws InterruptedException {
        // Picks the manager of the requested type and shows only once its request state is 1.
        settle(() -> (type == AdType.Interstitial ? manager.getInterstitialManager() : manager.getRewardedManager())
                .getRequestState() == 1);
        Recorder recorder = new Recorder();
        // Rewarded goes through showRewardedAd on this manager rather than the global entry point.
        if (type == AdType.Interstitial) manager.showInterstitial(activity, recorder);
        else manager.showRewardedAd(activity, recorder);
        settle(() -> !recorder.events.isEmpty());
        // Virtual time jumps by DISPLAY_MILLIS so the ad's display ends, then 300 ms more for the
        // close.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DISPLAY_MILLIS));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(() -> recorder.events.contains("closed"));
        return recorder.events;
    }

    /** Loads a banner view of the manager on the activity's screen; gives the class of the ad view it shows. */
    private String banner(ManagerImpl manager) throws InterruptedException {
        List<String> loaded = new ArrayList<>();
        CASBannerView view = new CASBannerView(activity);
        view.setAdListener(new BannerListener() {
            @Override public void onAdLoaded(CASBannerView v) { loaded.add("loaded"); }
            // Failures are not recorded: a failed load leaves loaded empty, settle runs out its 30
            // s and the method returns "none".
            @Override public void onAdFailedToLoad(CASBannerView v, AdError error) { }
        });
        // Autoload is off, so the load comes from the explicit loadAd below.
        view.setAutoloadEnabled(false);
        view.setManager(manager);
        activity.setContentView(view);
        view.loadAd();
        settle(() -> !loaded.isEmpty() && view.getChildCount() > 0);
        // Otherwise the result is the simple class name of the view's first child.
        return loaded.isEmpty() || view.getChildCount() == 0 ? "none" : view.getChildAt(0).getClass().getSimpleName();
    }

    @Test
    public void yandexShowsInterstitialAndRewardedAndLoadsBanners() throws Exception {
        ManagerImpl manager = manager("yandex", network("Yandex", new JSONObject()
                .put("banner", "R-M-1-1").put("inter", "R-M-1-2").put("reward", "R-M-1-3")));
        // Each full-screen show yields shown with the network's name, then complete and closed,
        // the interstitial included.
        assertEquals(Arrays.asList("shown Yandex", "complete", "closed"), show(manager, AdType.Interstitial));
        assertEquals(Arrays.asList("shown Yandex", "complete", "closed"), show(manager, AdType.Rewarded));
        assertEquals("BannerAdView", banner(manager));
    }

    @Test
    public void myTargetShowsInterstitialAndRewardedAndLoadsBanners() throws Exception {
        ManagerImpl manager = manager("mytarget", network("myTarget", new JSONObject()
                .put("banner", 101).put("inter", 102).put("reward", 103)));
        assertEquals(Arrays.asList("shown myTarget", "complete", "closed"), show(manager, AdType.Interstitial));
        assertEquals(Arrays.asList("shown myTarget", "complete", "closed"), show(manager, AdType.Rewarded));
        assertEquals("MyTargetView", banner(manager));

        // prepared again, the rewarded adapter destroys the ad it held, which then neither loads nor calls back
        com.cleversolutions.adapters.mytarget.MyTargetRewardedAdapter rewarded =
                new com.cleversolutions.adapters.mytarget.MyTargetRewardedAdapter(103, null);
        // A second adapter is built by hand with the same 103 as the reward setting above, and
        // null, apart from the manager.
        rewarded.onPrepare();
        // The first prepared ad is kept so that, after the second onPrepare and a main-looper
        // idle, its b can be checked.
        t7.d replaced = rewarded.ad;
        rewarded.onPrepare();
        shadowOf(getMainLooper()).idle();
        assertEquals(null, replaced.b);
    }

    @Test
    public void pangleShowsInterstitialAndRewardedAndLoadsBanners() throws Exception {
        ManagerImpl manager = manager("pangle", network("Pangle", new JSONObject()
                .put("banner", "980001").put("inter", "980002").put("reward", "980003")));
        assertEquals(Arrays.asList("shown Pangle", "complete", "closed"), show(manager, AdType.Interstitial));
        assertEquals(Arrays.asList("shown Pangle", "complete", "closed"), show(manager, AdType.Rewarded));
        assertEquals("TextView", banner(manager));
    }

    @Test
    public void tapjoyShowsInterstitialAndRewardedPlacements() throws Exception {
        ManagerImpl manager = manager("tapjoy", network("Tapjoy", new JSONObject()
                .put("key", "sdk-key").put("inter", "InterstitialPlacement").put("reward", "RewardedPlacement")));
        assertEquals(Arrays.asList("shown Tapjoy", "complete", "closed"), show(manager, AdType.Interstitial));
        assertEquals(Arrays.asList("shown Tapjoy", "complete", "closed"), show(manager, AdType.Rewarded));
    }

    @Test
    public void mintegralAdsLoadByTheirWonBidsAndShow() throws Exception {
        ManagerImpl manager = manager("mintegral", network("Mintegral", new JSONObject().put("placement", "mb-p")
                .put("banner_rtb", "mb-banner").put("inter_rtb", "mb-inter").put("reward_rtb", "mb-reward")));
        assertEquals(Arrays.asList("shown Mintegral", "complete", "closed"), show(manager, AdType.Interstitial));
        assertEquals(Arrays.asList("shown Mintegral", "complete", "closed"), show(manager, AdType.Rewarded));
        assertEquals("MBBannerView", banner(manager));
        // each bid was priced from its request (no floor: the rate of its format) and got its win notice
        assertTrue(BidManager.notices().containsAll(
                Arrays.asList("win mb-inter 3.00", "win mb-reward 3.00", "win mb-banner 0.40")));
    }

    @Test
    public void myTargetBidFromTheBidEndpointWinsTheInterstitialAndTheLowerBidsGetLossNotices() throws Exception {
        bidServer = BidServer.start();
        System.setProperty("cas.bid.url", bidServer.url());
        // bids in this order: Mintegral (floor 0 plus 3), Pangle (2.5), myTarget (the raised floor 3 plus 4, from the
        // bid endpoint)
        ManagerImpl manager = manager("auction", network("Mintegral", new JSONObject().put("inter_rtb", "mb-lost")),
                network("Pangle", new JSONObject().put("inter_rtb", "pa-lost")),
                network("myTarget", new JSONObject().put("inter_rtb", 201).put("pid", 7)));
        // the losers hear of their loss (at the winning 7) once the winner's ad has loaded
        String pangleLoss = "loss pa-lost 7.0 102 mytarget";
        String mintegralLoss = "loss mb-lost 3.00 102";
        settle(() -> PAGAd.notices().contains(pangleLoss) && BidManager.notices().contains(mintegralLoss));
        // settle returns without failing after 30 s, so the condition is asserted again to fail on
        // a timeout.
        assertTrue(PAGAd.notices().contains(pangleLoss) && BidManager.notices().contains(mintegralLoss));
        // the winner's notice reached the endpoint at the second price
        MyTargetBidder myTarget = (MyTargetBidder) manager.getInterstitialManager().getBiddingGroup().getUnits()[2];
        // The highest other price is 3, as Mintegral's 3 and the raised floor 3 beat Pangle's 2.5,
        // so the win notice says price=3 though the winner bid 7.
        assertEquals(Arrays.asList("win imp=" + myTarget.auctionId + "&price=3"), bidServer.notices());
        // Shown only after the notices are checked, so those notices come from loading, not from
        // showing.
        assertEquals(Arrays.asList("shown myTarget", "complete", "closed"), show(manager, AdType.Interstitial));
    }

    @Test
    public void pangleBidWinsTheRewardedAd() throws Exception {
        ManagerImpl manager = manager("panglebid", network("Pangle", new JSONObject().put("reward_rtb", "pa-reward")));
        // The assertion after the show builds its expected text from the double product 6.0 * 0.8,
        // so the notice must carry the price as Java prints that double.
        assertEquals(Arrays.asList("shown Pangle", "complete", "closed"), show(manager, AdType.Rewarded));
        // the only bid won at 80% of its price
        assertTrue(PAGAd.notices().contains("win pa-reward " + 6.0 * 0.8));
    }
}
