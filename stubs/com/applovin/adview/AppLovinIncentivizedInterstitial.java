// Stand-in for the AppLovin SDK: the legacy rewarded (incentivized) interstitial. preload answers on
// the main thread and fills; show needs a preloaded ad and a context, displays it for
// DISPLAY_MILLIS, verifies the reward, then hides it.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    public static final long DISPLAY_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String zoneId;
    private AppLovinAd preloaded;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Both create methods ignore the SDK.
     */
    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial("");
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public String getZoneId() {
        return zoneId;
    }

    public void preload(AppLovinAdLoadListener listener) {
        // Always fills; failedToReceiveAd is never called.
        MAIN.post(() -> {
            preloaded = new AppLovinAd();
            if (listener != null) listener.adReceived(preloaded);
        });
    }

    public boolean isAdReadyToDisplay() {
        return preloaded != null;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd ad = preloaded;
        // With no ad or no context it returns silently, and no listener is told.
        if (ad == null || context == null) return;
        preloaded = null;
        MAIN.post(() -> {
            if (displayListener != null) displayListener.adDisplayed(ad);
            if (playbackListener != null) playbackListener.videoPlaybackBegan(ad);
            // A full watch is faked: 100 percent, and the reward is verified with an empty map;
            // clicks never fire.
            MAIN.postDelayed(() -> {
                if (playbackListener != null) playbackListener.videoPlaybackEnded(ad, 100.0, true);
                if (rewardListener != null) rewardListener.userRewardVerified(ad, Collections.emptyMap());
                if (displayListener != null) displayListener.adHidden(ad);
            }, DISPLAY_MILLIS);
        });
    }
}
