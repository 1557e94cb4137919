// Stand-in for the AppLovin MAX SDK: what MaxInterstitialAd and MaxRewardedAd share. A load
// answers on the main thread: an empty ad unit id is invalid, any other fills. A show needs a
// loaded ad and a live activity; the ad is on screen for DISPLAY_MILLIS, then hidden (a rewarded
// ad rewards first).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public abstract class MaxFullscreenAd {
    public static final long DISPLAY_MILLIS = 5000L;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final MaxAdFormat format;
    Activity activity;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;
    private boolean destroyed;

    /**
     * The sdk argument is ignored here, while the real ads work with the SDK instance they are
     * given.
     */
    MaxFullscreenAd(String adUnitId, MaxAdFormat format, AppLovinSdk sdk, Activity activity) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            MaxAdListener l = listener;
            if (destroyed || l == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                l.onAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID, "Invalid ad unit id"));
                return;
            }
            // Any ad unit id that is not empty fills at once with no network request; a real load
            // can fail for no fill or a network error.
            loaded = new MaxAd(format, adUnitId);
            l.onAdLoaded(loaded);
        });
    }

    public boolean isReady() {
        return loaded != null && !destroyed;
    }

    public void showAd() {
        MAIN.post(() -> {
            MaxAdListener l = listener;
            MaxAd ad = loaded;
            if (l == null) return;
            if (ad == null || destroyed) {
                l.onAdDisplayFailed(ad, new MaxError(MaxError.FULLSCREEN_AD_NOT_READY, "Ad not ready"));
                return;
            }
            if (activity == null || activity.isFinishing()) {
                l.onAdDisplayFailed(ad, new MaxError(-23, "No live activity"));
                return;
            }
            loaded = null;
            l.onAdDisplayed(ad);
            if (l instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) l).onRewardedVideoStarted(ad);
            MaxAdRevenueListener revenue = revenueListener;
            if (revenue != null) revenue.onAdRevenuePaid(ad);
            // The ad hides itself after DISPLAY_MILLIS; a real ad is hidden when the user closes
            // it.
            MAIN.postDelayed(() -> {
                if (l instanceof MaxRewardedAdListener) {
                    ((MaxRewardedAdListener) l).onRewardedVideoCompleted(ad);
                    ((MaxRewardedAdListener) l).onUserRewarded(ad, new MaxReward());
                }
                l.onAdHidden(ad);
            }, DISPLAY_MILLIS);
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = null;
    }
}
