/*
 * Holds helpers that AdColonyTest also calls. managerWith writes a one-network settings file and
 * builds a banner and interstitial manager with the SDK's worker looper paused.
 * showInterstitialAndBanner must follow it: it creates the activity, unpauses the worker, shows
 * one interstitial, then loads a banner and appends the class name of the view it shows. One
 * Recorder gathers all callbacks into a single list that the tests compare whole. A second test
 * runs a bidding unit's preload directly, with no resumed activity, and checks the error it
 * records.
 */
package com.cleversolutions.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import com.applovin.exoplayer2.m.SwitchRunnable;
import com.cleversolutions.adapters.inmobi.InMobiBiddingUnit;
import com.cleversolutions.adapters.inmobi.InMobiInterstitialAgent;
import com.cleversolutions.ads.AdAgent;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.BannerListener;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.android.CASBannerView;
import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.internal.impl.CasManagerBuilder;
import com.cleversolutions.internal.impl.ManagerImpl;
import com.cleversolutions.internal.mediation.NetworkInfo;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.inmobi.ads.InMobiInterstitial;
import com.telrorio.dailyhoroscopesseven.AppTest;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * InMobi through a manager built as the app builds its own: it bids, and its banner and interstitial show; a
 * preload that throws is reported as the bid's error.
 */
@RunWith(RobolectricTestRunner.class)
public class InMobiTest extends AppTest {
    /** Records the events of one show, and of banners, in order. */
    static final class Recorder implements AdCallback, BannerListener {
        final List<String> events = new ArrayList<>();
        @Override public void onShown(AdAgent ad) { events.add("shown " + ad.getNetworkName()); }
        @Override public void onShowFailed(String message) { events.add("failed: " + message); }
        @Override public void onClicked() { events.add("clicked"); }
        @Override public void onComplete() { events.add("complete"); }
        @Override public void onClosed() { events.add("closed"); }
        @Override public void onAdReceived(AdAgent ad) { }
        @Override public void onAdLoaded(CASBannerView view) { events.add("banner loaded"); }
        @Override public void onAdFailedToLoad(CASBannerView view, AdError error) { events.add("banner failed"); }
    }

    /** A banner and interstitial manager whose mediation settings name only the given network. */
    static ManagerImpl managerWith(String id, String network) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The caller's entry is spliced in raw, so it must already be one valid JSON object whose
        // settings are an escaped string; a, b and c hold 2.0, 4.0 and 6.0.
        Files.write(new File(app.getCacheDir(), "CAStata" + id).toPath(),
            ("{\"a\":[2.0],\"b\":[4.0],\"c\":[6.0],\"r\":\"127.0.0.1\",\"d\":[" + network + "]}").getBytes());
        CasManagerBuilder builder = new CasManagerBuilder();
        builder.setCasId(id);
        builder.setEnabledAdTypes(AdType.Banner.toFlag() | AdType.Interstitial.toFlag());
        // the SDK's worker waits until showInterstitialAndBanner's activity has reached the SDK
        shadowOf(AppExecutors.workerHandler.getLooper()).pause();
        // The worker is still paused on return; only showInterstitialAndBanner unpauses it, so
        // that call must follow.
        return (ManagerImpl) builder.initialize(new ActivityTracker(app, null));
    }

    /** The class of the innermost first view of a banner: the network's own view. */
    static String shownView(View view) {
        // Descends through first children until a view is no group, has no children, or has a full
        // class name containing inmobi or adcolony; such a network view ends the walk, and its
        // simple name, such as InMobiBanner, is returned.
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
            && !view.getClass().getName().contains("inmobi") && !view.getClass().getName().contains("adcolony")) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view.getClass().getSimpleName();
    }

    static void settle(BooleanSupplier done) throws InterruptedException {
        // Runs only main-looper work already due, without moving virtual time, for up to 2000
        // rounds of a 5 ms sleep, about 10 s, then returns without failing.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Shows the manager's interstitial, then a banner view on the activity; gives what was heard. */
    static List<String> showInterstitialAndBanner(ManagerImpl manager, long displayMillis) throws Exception {
        // Consent goes on the shared CoreState before the worker is unpaused, so the first loads
        // already see it.
        CoreState.INSTANCE.getPrivacy().setConsentStatus(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        shadowOf(AppExecutors.workerHandler.getLooper()).unPause();
        settle(() -> manager.getInterstitialManager().getRequestState() == 1);
        Recorder recorder = new Recorder();
        manager.showInterstitial(activity, recorder);
        settle(() -> !recorder.events.isEmpty());
        // One jump of the display time plus 300 ms lets the interstitial end and close.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(displayMillis + 300));
        settle(() -> recorder.events.contains("closed"));

        CASBannerView banner = new CASBannerView(activity);
        banner.setAdListener(recorder);
        // No loadAd call follows: the banner has to load once it is on screen and bound to the
        // manager.
        activity.setContentView(banner);
        banner.setManager(manager);
        settle(() -> recorder.events.contains("banner loaded"));
        // The shown view's class name is appended after the callbacks, so the returned list ends
        // with it.
        recorder.events.add("banner " + shownView(banner));
        return recorder.events;
    }

    @Test
    public void inMobiBidsAndItsInterstitialAndBannerShow() throws Exception {
        // The network's settings are an escaped JSON string inside the entry, with numeric
        // banner_rtb and inter_rtb.
        ManagerImpl manager = managerWith("inmobi", "{\"net\":\"InMobi\",\"settings\":"
            + "\"{\\\"AccountID\\\":\\\"acc\\\",\\\"banner_rtb\\\":1000000250,\\\"inter_rtb\\\":1000000450}\"}");
        assertEquals(List.of("shown InMobi", "complete", "closed", "banner loaded", "banner InMobiBanner"),
            showInterstitialAndBanner(manager, InMobiInterstitial.DISPLAY_MILLIS));
    }

    @Test
    public void aPreloadThatThrowsFailsTheBidWithItsError() {
        Application app = ApplicationProvider.getApplicationContext();
        NetworkInfo info = new NetworkInfo("InMobi", "", 0);
        InMobiBiddingUnit unit = new InMobiBiddingUnit(2, info, 1000000450L);
        // The unit and agent are built by hand and refer to each other, with no manager involved.
        unit.attachAgent(new InMobiInterstitialAgent(1000000450L, unit), null);
        // No activity is resumed: the interstitial has none to be made with.
        new SwitchRunnable(unit, app, 1).run();
        shadowOf(AppExecutors.workerHandler.getLooper()).idle();
        assertEquals(3, unit.getState());
        assertEquals("Last: 0.0000 Error: android.content.ActivityNotFoundException", unit.getLastError());
    }
}
