/*
 * Runs the ad SDK end to end under Robolectric for the jobs beyond the interstitial: banner
 * refresh, rewarded shows, the bidding auction, the consent dialog, the advertising id, native
 * views, the last-page ad and impression analytics. Most tests either reuse the manager the
 * Application made at start or build a second one through managerWithSettings, which writes a
 * settings file into the cache directory before the manager starts. They then drive the main
 * looper and the SDK's worker looper with settle and passSeconds until the awaited callback
 * arrives. Shared singletons such as MediationLoader.INSTANCE and CoreState.INSTANCE are changed
 * in place, so each test sets the state it needs before it builds a manager.
 */
package com.cleversolutions.internal.impl;

import static android.os.Looper.getMainLooper;
import static com.cleversolutions.internal.impl.CasManagerTest.resumedActivity;
import static com.cleversolutions.internal.impl.CasManagerTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import androidx.test.core.app.ApplicationProvider;
import bidserver.BidServer;
import com.cleversolutions.adapters.admob.AdMobInterstitial;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.BannerListener;
import com.cleversolutions.ads.LastPageAdContent;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.android.CASBannerView;
import com.cleversolutions.ads.bidding.BidAgent;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.MediationAgent;
import com.cleversolutions.ads.mediation.NetInfo;
import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.internal.bidding.BidRequestBuilder;
import com.cleversolutions.internal.lastpagead.LastPageActivity;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.cleversolutions.internal.services.MediationLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telrorio.dailyhoroscopesseven.AppTest;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ad SDK's jobs beyond the interstitial (banner view, rewarded, bidding, consent, last-page ad, analytics). */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest extends AppTest {
    /**
     * Set fresh before each test by application(); it supplies the cache directory and the content
     * resolver that the tests write into.
     */
    private Application app;

    @Before
    public void application() {
        app = ApplicationProvider.getApplicationContext();
    }

    /** A second manager, with its settings in the cache file the manager reads first. */
    private ManagerImpl managerWithSettings(String id, String settingsJson) throws Exception {
        // The file name is "CAStata" followed by the manager id, so each id reads only its own
        // JSON. The file must be written before initialize so the manager starts from these
        // settings.
        Files.write(new File(app.getCacheDir(), "CAStata" + id).toPath(), settingsJson.getBytes());
        CasManagerBuilder builder = new CasManagerBuilder();
        builder.setCasId(id);
        // Only the interstitial flag is set, so a manager made here loads no banner or rewarded
        // ads unless a test enables them.
        builder.setEnabledAdTypes(AdType.Interstitial.toFlag());
        // The cast is needed because the tests reach ManagerImpl members such as
        // getInterstitialManager and getInitialized.
        return (ManagerImpl) builder.initialize(new ActivityTracker(app, null));
    }

    /** Moves the clock on a second at a time while the worker catches up, until done. */
    private static void passSeconds(int seconds, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Stops early once done is true, so passSeconds(9, ...) moves the clock at most nine
        // seconds. Each pass advances main-thread time by one second, drains the worker looper,
        // then runs whatever the worker posted back to the main looper.
        for (int i = 0; i < seconds && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf(AppExecutors.workerHandler.getLooper()).idle();
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void bannerViewLoadsAnAdFromAFillingNetworkAndRefreshesAfterItsInterval() throws Exception {
        ManagerImpl manager = (ManagerImpl) CAS.manager; // the Application's manager
        Activity activity = resumedActivity();
        // Waiting for initialization first keeps the banner's load from racing the manager's own
        // start.
        settle(manager::getInitialized);
        CASBannerView banner = new CASBannerView(activity);
        List<String> loads = new ArrayList<>();
        banner.setAdListener(new BannerListener() {
            @Override public void onAdLoaded(CASBannerView view) { loads.add("loaded"); }
            @Override public void onAdFailedToLoad(CASBannerView view, AdError error) { loads.add(error.getMessage()); }
        });
        // A 10-second interval: the checks below expect no reload after 9 seconds and exactly one
        // within the next 5.
        banner.setRefreshInterval(10);
        activity.setContentView(banner);
        banner.loadAd();
        settle(() -> !loads.isEmpty());
        View first = banner.getChildAt(0);
        assertEquals(Arrays.asList("loaded"), loads);
        assertTrue(first instanceof AdView);

        // passSeconds stops as soon as a second load is recorded, so an early refresh would leave
        // two entries and fail the next assertion.
        passSeconds(9, () -> loads.size() > 1);
        assertEquals(1, loads.size());
        // Moving on to at most 14 seconds in all passes the 10-second mark. settle then lets the
        // worker finish the load it started.
        passSeconds(5, () -> loads.size() > 1);
        settle(() -> loads.size() > 1);
        assertEquals(Arrays.asList("loaded", "loaded"), loads);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // A refresh puts a new AdView in the banner rather than reloading the same one.
        assertNotSame(first, banner.getChildAt(0));
    }

    @Test
    public void rewardedShowsAndCallsCompleteThenClosed() throws Exception {
        ManagerImpl manager = (ManagerImpl) CAS.manager;
        Activity activity = resumedActivity();
        settle(manager::getInitialized);
        // The Application's manager starts with rewarded off, so it must be enabled before
        // loadRewardedAd has anything to load.
        manager.setEnabled(AdType.Rewarded, true);
        manager.loadRewardedAd();
        // The tests wait for request state 1 before every show, so the show always finds a loaded
        // ad.
        settle(() -> manager.getRewardedManager().getRequestState() == 1);

        CasManagerTest.Recorder recorder = new CasManagerTest.Recorder();
        manager.showRewardedAd(activity, recorder);
        settle(() -> recorder.events.contains("shown"));
        // The fake full-screen ad stays up for DISPLAY_MILLIS. The extra 300 ms lets the close be
        // noticed before the wait for closed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.DISPLAY_MILLIS + 300));
        settle(() -> recorder.events.contains("closed"));
        // The expected order puts complete between shown and closed: the reward is reported before
        // the ad is dismissed.
        assertEquals(Arrays.asList("shown", "complete", "closed"), recorder.events);
    }

    /** A network's bidder as its adapter gives it: an OpenRTB request for one interstitial to the network's endpoint. */
    static final class TestBidder extends BidAgent {
        /**
         * Chooses the impression object. When true it is a skippable video impression; otherwise
         * it is a banner impression with instl set to 1.
         */
        private final boolean video;
        /**
         * The price passed to sendWinUrl. It stays -1 until a win notice is sent, so a test can
         * tell "no notice" apart from a zero price.
         */
        double charged = -1;

        TestBidder(NetInfo info, boolean video) {
            super(2, info);
            this.video = video;
        }

        @Override
        public MediationAd createAgent() {
            // The agent's id embeds the current auctionId, so each auction's ad can be told apart.
            return new AdMobInterstitial("bid/" + auctionId, new AdRequest.Builder());
        }

        @Override
        public void requestBid(BidRequestBuilder request) {
            try {
                // A new random id for each request serves as both the request id and the
                // impression id. It is also what the win and loss notices later quote after imp=.
                auctionId = UUID.randomUUID().toString();
                JSONStringer body = new JSONStringer().object().key("id").value(auctionId);
                body.key("imp").array().object().key("id").value(auctionId);
                // The builder writes its floor fields into the open impression object. This call
                // must therefore come after the impression's id and before that object is closed.
                request.appendBidFloor(body);
                if (video) body.key("video").object().key("skip").value(1).endObject();
                else body.key("banner").object().key("pos").value(7).endObject().key("instl").value(1);
                // Closes the impression object and then the imp array, in that order. JSONStringer
                // throws on mismatched nesting, and the catch below turns that into a failed bid.
                body.endObject().endArray();
                body.key("app").object();
                request.appendApp(body);
                body.endObject();
                // Currency and tmax go at the top level, after app is closed and before the outer
                // object ends.
                request.appendCurrencyAndTmax(body);
                body.endObject();
                // The endpoint is built from the lower-cased network name, so each bidding network
                // posts to its own host.
                postRequest("https://" + getNetworkName().toLowerCase() + ".bidder.example/openrtb2", body.toString());
            } catch (Exception e) {
                // Any failure while building the body ends the bid with the exception text instead
                // of throwing out of requestBid.
                failBid(e.toString());
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            // The bid is read from the response first, so it is already in place when the base
            // handler processes the same response.
            parseBid(response);
            super.onResponse(response);
        }

        @Override
        public void sendWinUrl(double price, com.cleversolutions.ads.bidding.BidListener listener) {
            // The price is recorded before the base call runs, so charged holds it even if that
            // call does not return normally.
            charged = price;
            super.sendWinUrl(price, listener);
        }
    }

    /** A loaded ad of the given revenue (its cpm). */
    private static MediationAd loadedAd(double revenue) {
        // Always ready, with an empty load and show, so the auction treats it as a filled ad whose
        // only distinguishing trait is its revenue.
        MediationAd ad = new MediationAd() {
            @Override public boolean isReady() { return true; }
            @Override public void doLoad() { }
            @Override public void doShow() { }
        };
        ad.setRevenue(revenue);
        return ad;
    }

    @Test
    public void theAuctionTakesABidOnlyAboveTheWaterfallAdAndChargesTheSecondPrice() throws Exception {
        // prepareAdapters fills the adapter cache first. The two puts after it add the test
        // bidders under their names, so the request below resolves them.
        MediationLoader.INSTANCE.prepareAdapters();
        MediationLoader.INSTANCE.getAdapterCache().put("VideoBids", new BiddingNetwork("VideoBids", true));
        MediationLoader.INSTANCE.getAdapterCache().put("DisplayBids", new BiddingNetwork("DisplayBids", false));
        com.cleversolutions.internal.MediationData data = new com.cleversolutions.internal.MediationData();
        data.setD(new com.cleversolutions.internal.mediation.NetworkInfo[] {
            new com.cleversolutions.internal.mediation.NetworkInfo("VideoBids", "", ""),
            new com.cleversolutions.internal.mediation.NetworkInfo("DisplayBids", "", ""),
            new com.cleversolutions.internal.mediation.NetworkInfo("AdMob", "", "{\"id\":\"unit\"}")});
        com.cleversolutions.internal.mediation.MediationRequest request =
            new com.cleversolutions.internal.mediation.MediationRequest(AdType.Interstitial, data, new float[] {3f, 2f, 1f}, null);
        // The bidding units follow the order the networks were listed: index 0 is VideoBids, the
        // high bidder here, and index 1 is DisplayBids.
        TestBidder high = (TestBidder) request.getBiddingGroup().getUnits()[0];
        TestBidder low = (TestBidder) request.getBiddingGroup().getUnits()[1];
        // The bid and agent are set by hand, so no bid request is made before polling.
        high.bid = new com.cleversolutions.ads.bidding.Bid(3.0);
        MediationAd bidAd = loadedAd(-1);
        high.agent = bidAd;

        // A bid above the ready waterfall ad is taken, one not above it is not.
        request.getWaterfall().getUnits()[0] = loadedAd(2.0);
        // The 3.0 bid beats the waterfall ad's 2.0, so the bid's agent is the one returned.
        assertSame(bidAd, request.pollReadyAgent(false));
        // Set again so the second poll starts from the same bid as the first.
        high.bid = new com.cleversolutions.ads.bidding.Bid(3.0);
        high.agent = bidAd;
        MediationAd waterfallAd = loadedAd(3.0);
        request.getWaterfall().getUnits()[0] = waterfallAd;
        // A 3.0 waterfall ad ties the 3.0 bid. The tie goes to the waterfall ad because a bid is
        // taken only when strictly above it.
        assertSame(waterfallAd, request.pollReadyAgent(false));

        // The winner pays the highest other bid below its own, or 80% of its own with none.
        low.bid = new com.cleversolutions.ads.bidding.Bid(1.5);
        // DisplayBids' 1.5 is the highest other bid below 3.0, so the winner is charged 1.5.
        request.getBiddingGroup().sendWinNotice(high, 1.0);
        assertEquals(1.5, high.charged, 1e-9);
        low.bid = null;
        // With no other bid, the price is 80% of the winner's own: 0.8 × 3.0 = 2.4.
        request.getBiddingGroup().sendWinNotice(high, 0.0);
        assertEquals(2.4, high.charged, 1e-9);
    }

    /**
     * A stub network adapter. It reports itself initialized at once, hands out a TestBidder for
     * bidding and keeps the last one in bidder so a test can read its auction id.
     */
    static final class BiddingNetwork extends MediationAgent {
        private final boolean video;
        /**
         * Replaced on every initBidding call, so it refers to the most recent bidder only.
         */
        TestBidder bidder;

        BiddingNetwork(String net, boolean video) {
            super(net);
            this.video = video;
        }

        @Override public String getVersionAndVerify() { return "1.0"; }
        @Override public String getRequiredVersion() { return "1.0"; }
        /**
         * Reports success right away, so the network never waits on a start of its own.
         */
        @Override public void initMain() { onInitialized(true, ""); }

        @Override
        public BidAgent initBidding(int type, NetInfo info, AdSize size) {
            // The requested type and size are not used. Every bidder asks for one interstitial
            // impression, video or display as chosen at construction.
            return bidder = new TestBidder(info, video);
        }
    }

    @Test
    public void withTwoBiddersTheHigherBidsAdShowsAndTheLoserGetsItsLossNotice() throws Exception {
        BidServer server = BidServer.start();
        // The property is set for the length of the test and cleared in finally, so later tests
        // never see this server's url.
        System.setProperty("cas.bid.url", server.url());
        try {
            MediationLoader.INSTANCE.prepareAdapters();
            BiddingNetwork display = new BiddingNetwork("DisplayBids", false);
            BiddingNetwork video = new BiddingNetwork("VideoBids", true);
            // Putting the stubs into the cache after prepareAdapters is what lets the network
            // names in the settings below resolve to them.
            MediationLoader.INSTANCE.getAdapterCache().put("DisplayBids", display);
            MediationLoader.INSTANCE.getAdapterCache().put("VideoBids", video);
            Activity activity = resumedActivity();
            ManagerImpl manager = managerWithSettings("bids",
                    "{\"d\":[{\"net\":\"DisplayBids\"},{\"net\":\"VideoBids\"}],\"b\":[1.5,1.0]}");
            settle(() -> manager.getInterstitialManager().getRequestState() == 1);
            // Each bidder sets auctionId inside requestBid, so the ids can only be read after the
            // wait above has let the bids run.
            String displayImp = display.bidder.auctionId;
            String videoImp = video.bidder.auctionId;

            CasManagerTest.Recorder recorder = new CasManagerTest.Recorder();
            manager.showInterstitial(activity, recorder);
            settle(() -> !recorder.events.isEmpty());
            assertEquals(Arrays.asList("shown"), recorder.events);
            // VideoBids won, so the server is expected to log its win first and DisplayBids' loss
            // second.
            assertEquals("VideoBids", recorder.shown.getNetworkName());
            List<String> notices = new ArrayList<>(server.notices());
            assertEquals(2, notices.size());
            assertTrue(notices.get(0), notices.get(0).startsWith("win imp=" + videoImp));
            // The loss notice must name the losing impression and end with the reason code checked
            // here.
            assertTrue(notices.get(1), notices.get(1).startsWith("loss imp=" + displayImp) && notices.get(1).endsWith("&reason=102"));
            // The show is run through to its close, so no ad is left open when the server is
            // stopped.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.DISPLAY_MILLIS + 300));
            settle(() -> recorder.events.contains("closed"));
        } finally {
            System.clearProperty("cas.bid.url");
            server.stop();
        }
    }

    @Test
    public void consentDialogShowsAndTheChoiceIsKeptInThePrivacySettings() throws Exception {
        // A user who has not chosen yet (the app's start stored its own choice)
        Activity activity = resumedActivity();
        // Waiting for the Application's manager first makes sure its stored choice is already
        // written before the reset below clears it.
        settle(((ManagerImpl) CAS.manager)::getInitialized);
        // Status 0 is set here and the stored key removed below, so both the in-memory and the
        // persisted choice read as unset.
        CoreState.INSTANCE.getPrivacy().setConsentStatus(0);
        // commit writes synchronously, so the key is gone before the new manager reads it.
        com.vungle.warren.utility.d.O(app).edit().remove("cas_consent").commit();
        // the flow is presented automatically once per process: the app's manager has had its turn
        CoreState.INSTANCE.getConsentManager().checked = false;
        // These settings name no networks. Their e field carries the privacy link the dialog is
        // expected to show.
        managerWithSettings("consent", "{\"d\":[],\"f\":1,\"e\":\"https://app.example/privacy\"}");
        // autoPresented turns true once the manager has asked for the flow, before any dialog
        // exists.
        settle(() -> CoreState.INSTANCE.getConsentManager().autoPresented);
        resumedActivity(); // the flow waits for the next activity of the app
        settle(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        android.widget.TextView label = ShadowDialog.getLatestDialog().findViewById(com.telrorio.dailyhoroscopesseven.R.id.label);
        // The privacy link must appear as a URLSpan on the label's text; links[0] is the first
        // span.
        android.text.style.URLSpan[] links = ((android.text.Spanned) label.getText()).getSpans(0, label.length(), android.text.style.URLSpan.class);
        assertEquals("https://app.example/privacy", links[0].getURL());

        View decline = ShadowDialog.getLatestDialog().findViewById(com.telrorio.dailyhoroscopesseven.R.id.non_personalized);
        // Declining personalized ads is expected to store status 2 and dismiss the dialog.
        decline.performClick();
        settle(() -> CoreState.INSTANCE.getPrivacy().getConsentStatus() != 0);
        assertEquals(2, CoreState.INSTANCE.getPrivacy().getConsentStatus());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aUserWhoAcceptedKeepsTheAdvertisingIdAndOneWhoDeclinedIsNotTracked() throws Exception {
        resumedActivity();
        settle(((ManagerImpl) CAS.manager)::getInitialized);
        // Robolectric's secure settings hold the device id that the test expects the SDK to pick
        // up.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "advertising_id", "device-ad-id");
        com.cleversolutions.internal.services.AppInfo device = CoreState.INSTANCE.getAppInfo();
        // Before each manager is built, the consent status is set and the id cleared, so each
        // initialize decides afresh: status 1 keeps the id, status 2 leaves it null.
        CoreState.INSTANCE.getPrivacy().setConsentStatus(1);
        device.setAdvertisingId(null);
        settle(managerWithSettings("accepted", "{\"d\":[]}")::getInitialized);
        assertEquals("device-ad-id", device.getAdvertisingId());
        CoreState.INSTANCE.getPrivacy().setConsentStatus(2);
        device.setAdvertisingId(null);
        settle(managerWithSettings("declined", "{\"d\":[]}")::getInitialized);
        assertEquals(null, device.getAdvertisingId());
    }

    @Test
    public void aNativeViewPopulatedAgainWithoutMediaDropsTheEarlierMediaView() {
        android.content.Context context = resumedActivity();
        // getMediaView returns a new View each time, so the media view present after the first
        // populate comes from this ad.
        nativead.NativeAdAssets ad = new nativead.NativeAdAssets() {
            @Override public View getMediaView(android.content.Context c) { return new View(c); }
            @Override public String getHeadline() { return "Headline"; }
        };
        com.cleversolutions.ads.nativead.NativeAdView view = new com.cleversolutions.ads.nativead.NativeAdView(context);
        // The first populate, at MEDIUM_RECTANGLE, adds a media view. The second, at BANNER, must
        // remove it rather than leave the earlier view in place.
        view.populate(ad, AdSize.MEDIUM_RECTANGLE);
        assertTrue(view.getMediaView() != null);
        view.populate(ad, AdSize.BANNER);
        assertEquals(null, view.getMediaView());
    }

    @Test
    public void withNoNetworkFillingTheLastPageAdShowsAndClosesAfterItsCountdown() throws Exception {
        Activity activity = resumedActivity();
        // The settings name no networks, so the interstitial gets no fill and the last-page ad set
        // below is shown instead.
        ManagerImpl manager = managerWithSettings("lastpage", "{\"d\":[]}");
        settle(manager::getInitialized);
        manager.setLastPageAd(new LastPageAdContent("House ad", "Our other app", "https://publisher.example", "", ""));

        CasManagerTest.Recorder recorder = new CasManagerTest.Recorder();
        manager.showInterstitial(activity, recorder);
        // The last-page ad is its own activity. Robolectric only records the intent, so the test
        // builds the activity from it.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        LastPageActivity page = Robolectric.buildActivity(LastPageActivity.class, started).setup().get();
        settle(() -> recorder.events.contains("shown"));
        Button close = page.findViewById(com.telrorio.dailyhoroscopesseven.R.id.unit_close);
        // A click before the countdown ends must leave the page open.
        close.performClick();
        assertTrue(!page.isFinishing());

        // Five one-second steps let the countdown run out; after that, the same button finishes
        // the page.
        for (int second = 0; second < 5; second++) shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        close.performClick();
        assertTrue(page.isFinishing());
        // The 300 ms lets the close callback posted after finishing reach the recorder.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(() -> recorder.events.contains("closed"));
        assertEquals(Arrays.asList("shown", "complete", "closed"), recorder.events);
    }

    @Test
    public void eachImpressionReportsItsRevenueThroughImpressionDataToAnalytics() throws Exception {
        Activity activity = resumedActivity();
        ManagerImpl manager = managerWithSettings("revenue",
                "{\"d\":[{\"net\":\"AdMob\",\"settings\":\"{\\\"id\\\":\\\"unit\\\"}\"}],\"b\":[2.5],\"p\":132}");
        settle(() -> manager.getInterstitialManager().getRequestState() == 1);
        List<Bundle> params = FirebaseAnalytics.getInstance(app).a.eventParams;
        List<String> events = FirebaseAnalytics.getInstance(app).a.events;
        // The event count is noted before the show, so the check below can require exactly one new
        // event.
        int before = events.size();

        CasManagerTest.Recorder recorder = new CasManagerTest.Recorder();
        manager.showInterstitial(activity, recorder);
        settle(() -> recorder.events.contains("shown"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.DISPLAY_MILLIS + 300));
        settle(() -> recorder.events.contains("closed"));
        // The show added exactly one event, and it is the impression event.
        assertEquals("CAS_Impression", events.get(events.size() - 1));
        assertEquals(before + 1, events.size());
        Bundle impression = params.get(params.size() - 1);
        assertEquals("AdMob", impression.getString("ad_source"));
        // The value is one impression's share of the 2.5 cpm, a price per thousand impressions:
        // 2.5 / 1000 = 0.0025.
        assertEquals(0.0025, impression.getDouble("value"), 1e-9);
    }
}
