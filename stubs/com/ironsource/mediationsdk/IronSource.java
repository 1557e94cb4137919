// Stand-in for the IronSource SDK: init, the activity lifecycle, the LevelPlay interstitial, rewarded
// video and banner, and demand-only banners. Loads answer on the main thread and fill; a LevelPlay
// ad is served by IronSource itself, at a revenue per impression that depends on the format, and is
// kept for the listener set when it was loaded (the one set at show time shows it). A show needs a
// loaded ad and the activity the lifecycle reported resumed; the ad is on screen for DISPLAY_MILLIS,
// then closes (the rewarded video rewards first). An empty instance id fails.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public final class IronSource {
    public static final long DISPLAY_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final double INTERSTITIAL_REVENUE = 0.005;
    private static final double REWARDED_REVENUE = 0.01;
    private static final double BANNER_REVENUE = 0.001;

    private static String appKey;
    private static Activity resumed;
    private static LevelPlayInterstitialListener interstitialListener;
    private static final Map<Object, AdInfo> INTERSTITIALS = new IdentityHashMap<>();
    private static LevelPlayRewardedVideoManualListener rewardedListener;
    private static final Map<Object, AdInfo> REWARDED = new IdentityHashMap<>();
    private static final Map<String, ISDemandOnlyBannerLayout> DEMAND_ONLY = new HashMap<>();

    private IronSource() {
    }

    /**
     * Init here only stores the key and the activity, so isInitialized is true at once; the real
     * SDK's init also contacts its servers.
     */
    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
        resumed = activity;
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) resumed = null;
    }

    private static IronSourceError notInitialized() {
        return new IronSourceError(IronSourceError.ERROR_CODE_INVALID_KEY_VALUE, "Init was not called");
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        LevelPlayInterstitialListener l = interstitialListener;
        MAIN.post(() -> {
            if (l == null) return;
            if (!isInitialized()) {
                l.onAdLoadFailed(notInitialized());
                return;
            }
            // After init every load here fills, served as ironSource at a fixed revenue, where
            // real loads can fail for lack of fill or network.
            AdInfo ad = new AdInfo("ironSource", INTERSTITIAL_REVENUE);
            INTERSTITIALS.put(l, ad);
            l.onAdReady(ad);
        });
    }

    public static boolean isInterstitialReady() {
        return INTERSTITIALS.containsKey(interstitialListener);
    }

    public static void showInterstitial() {
        present(interstitialListener, INTERSTITIALS.remove(interstitialListener), false);
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        LevelPlayRewardedVideoManualListener l = rewardedListener;
        MAIN.post(() -> {
            if (l == null) return;
            if (!isInitialized()) {
                l.onAdLoadFailed(notInitialized());
                return;
            }
            AdInfo ad = new AdInfo("ironSource", REWARDED_REVENUE);
            REWARDED.put(l, ad);
            l.onAdReady(ad);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return REWARDED.containsKey(rewardedListener);
    }

    public static void showRewardedVideo() {
        present(rewardedListener, REWARDED.remove(rewardedListener), true);
    }

    private static void present(LevelPlayInterstitialListener l, AdInfo ad, boolean reward) {
        MAIN.post(() -> {
            if (l == null) return;
            if (ad == null) {
                l.onAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"), null);
                return;
            }
            Activity activity = resumed;
            if (activity == null || activity.isFinishing()) {
                l.onAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No resumed activity"), ad);
                return;
            }
            l.onAdOpened(ad);
            // The ad here closes by itself after DISPLAY_MILLIS, where a real ad stays until the
            // user closes it.
            MAIN.postDelayed(() -> {
                if (reward) ((LevelPlayRewardedVideoManualListener) l).onAdRewarded(ad);
                l.onAdClosed(ad);
            }, DISPLAY_MILLIS);
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout layout) {
        MAIN.post(() -> {
            if (layout.destroyed || layout.listener == null) return;
            if (!isInitialized()) {
                layout.listener.onAdLoadFailed(notInitialized());
                return;
            }
            fill(layout, layout.size);
            layout.listener.onAdLoaded(new AdInfo("ironSource", BANNER_REVENUE));
        });
    }

    public static void destroyBanner(IronSourceBannerLayout layout) {
        layout.destroyed = true;
        layout.removeAllViews();
    }

    private static void fill(FrameLayout layout, ISBannerSize size) {
        layout.removeAllViews();
        TextView label = new TextView(layout.getContext());
        // The stub's banner shows only a text label of its size, not a real creative.
        label.setText("Ad " + size.getWidth() + "x" + size.getHeight());
        layout.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout layout, String instanceId) {
        MAIN.post(() -> {
            ISDemandOnlyBannerListener l = layout.getBannerDemandOnlyListener();
            if (l == null) return;
            if (instanceId == null || instanceId.isEmpty()) {
                l.onBannerAdLoadFailed(instanceId, new IronSourceError(IronSourceError.ERROR_CODE_INVALID_KEY_VALUE, "Empty instance id"));
                return;
            }
            synchronized (DEMAND_ONLY) {
                DEMAND_ONLY.put(instanceId, layout);
            }
            fill(layout, layout.getSize());
            l.onBannerAdLoaded(instanceId);
            l.onBannerAdShown(instanceId);
        });
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout layout;
        synchronized (DEMAND_ONLY) {
            layout = DEMAND_ONLY.remove(instanceId);
        }
        if (layout != null) layout.removeAllViews();
    }
}
