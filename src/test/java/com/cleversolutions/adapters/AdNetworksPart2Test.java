package com.cleversolutions.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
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
import com.telrorio.dailyhoroscopesseven.AppTest;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** myTarget, Yandex, Pangle, Mintegral and Tapjoy ads through the app's CAS manager, waterfall and bidding. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksPart2Test extends AppTest {
    /** How long the networks' stand-ins keep a full-screen ad on screen, and a margin for the SDK's close check. */
    private static final long DISPLAY_MILLIS = 5000L;

    private Application app;
    private Activity activity;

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

    /** One network entry of the SDK's settings: its name and its own settings. */
    private static JSONObject network(String name, JSONObject data) throws Exception {
        return new JSONObject().put("net", name).put("label", "").put("settings", data.toString()).put("lvl", 0);
    }

    /**
     * A manager built the way HoroscopeSevenApplication builds its own, with all three ad types, from a settings
     * file naming these networks (floor 1 each), with an activity resumed.
     */
    private ManagerImpl manager(String id, JSONObject... networks) throws Exception {
        JSONArray floors = new JSONArray();
        for (JSONObject ignored : networks) floors.put(1.0);
        JSONObject settings = new JSONObject().put("d", new JSONArray(Arrays.asList(networks)))
                .put("a", floors).put("b", floors).put("c", floors).put("r", "127.0.0.1");
        Files.write(new File(app.getCacheDir(), "CAStata" + id).toPath(), settings.toString().getBytes());
        CoreState.INSTANCE.getConnectivityState().setConsentStatus(1);
        CasManagerBuilder builder = new CasManagerBuilder();
        builder.setManagerId(id);
        builder.setAdTypes(AdType.Banner.toFlag() | AdType.Interstitial.toFlag() | AdType.Rewarded.toFlag());
        builder.setTestMode(false);
        List<InitialConfiguration> heard = new ArrayList<>();
        builder.withCompletionListener(heard::add);
        ManagerImpl manager = (ManagerImpl) builder.initialize(new ActivityTracker(app, null));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settle(() -> !heard.isEmpty());
        return manager;
    }

    /** Runs the main thread while the SDK's worker thread works, until done. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Shows the loaded ad through the show call the code makes: Task2 4 (interstitial) or 5 (rewarded). */
    private List<String> show(ManagerImpl manager, int task) throws InterruptedException {
        settle(() -> (task == 4 ? manager.getInterstitialManager() : manager.getRewardedManager()).getRequestState() == 1);
        Recorder recorder = new Recorder();
        AppExecutors.INSTANCE.postOnWorkerNow(manager.new Task2(task, activity, recorder));
        settle(() -> !recorder.events.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DISPLAY_MILLIS));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(() -> recorder.events.contains("closed"));
        return recorder.events;
    }

    /** Loads a banner view of the manager on the activity's screen; gives the class of the ad view it shows once loaded. */
    private String banner(ManagerImpl manager) throws InterruptedException {
        List<String> loaded = new ArrayList<>();
        CASBannerView view = new CASBannerView(activity);
        view.setAdListener(new BannerListener() {
            @Override public void onAdLoaded(CASBannerView v) { loaded.add("loaded"); }
            @Override public void onAdFailedToLoad(CASBannerView v, AdError error) { }
        });
        view.setAutoloadEnabled(false);
        view.setManager(manager);
        activity.setContentView(view);
        view.loadAd();
        settle(() -> !loaded.isEmpty() && view.getChildCount() > 0);
        return loaded.isEmpty() || view.getChildCount() == 0 ? "none" : view.getChildAt(0).getClass().getSimpleName();
    }

    @Test
    public void yandexShowsInterstitialAndRewardedAndLoadsBanners() throws Exception {
        ManagerImpl manager = manager("yandex", network("Yandex", new JSONObject()
                .put("banner", "R-M-1-1").put("inter", "R-M-1-2").put("reward", "R-M-1-3")));
        assertEquals(Arrays.asList("shown Yandex", "complete", "closed"), show(manager, 4));
        assertEquals(Arrays.asList("shown Yandex", "complete", "closed"), show(manager, 5));
        assertEquals("BannerAdView", banner(manager));
    }

    @Test
    public void myTargetShowsInterstitialAndRewardedAndLoadsBanners() throws Exception {
        ManagerImpl manager = manager("mytarget", network("myTarget", new JSONObject()
                .put("banner", 101).put("inter", 102).put("reward", 103)));
        assertEquals(Arrays.asList("shown myTarget", "complete", "closed"), show(manager, 4));
        assertEquals(Arrays.asList("shown myTarget", "complete", "closed"), show(manager, 5));
        assertEquals("MyTargetView", banner(manager));
    }

    @Test
    public void pangleShowsInterstitialAndRewardedAndLoadsBanners() throws Exception {
        ManagerImpl manager = manager("pangle", network("Pangle", new JSONObject()
                .put("banner", "980001").put("inter", "980002").put("reward", "980003")));
        assertEquals(Arrays.asList("shown Pangle", "complete", "closed"), show(manager, 4));
        assertEquals(Arrays.asList("shown Pangle", "complete", "closed"), show(manager, 5));
        assertEquals("TextView", banner(manager));
    }

    @Test
    public void tapjoyShowsInterstitialAndRewardedPlacements() throws Exception {
        ManagerImpl manager = manager("tapjoy", network("Tapjoy", new JSONObject()
                .put("key", "sdk-key").put("inter", "InterstitialPlacement").put("reward", "RewardedPlacement")));
        assertEquals(Arrays.asList("shown Tapjoy", "complete", "closed"), show(manager, 4));
        assertEquals(Arrays.asList("shown Tapjoy", "complete", "closed"), show(manager, 5));
    }
}
