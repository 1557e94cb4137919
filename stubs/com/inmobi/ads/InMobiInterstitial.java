// Stand-in for the InMobi SDK's interstitial (fetch and load as in AdUnit). show() needs the loaded ad and a live
// activity: it is displayed, then dismissed after DISPLAY_MILLIS.
package com.inmobi.ads;

import android.app.Activity;
import com.inmobi.ads.exceptions.SdkNotInitializedException;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import java.util.Map;

public class InMobiInterstitial {
    public static final long DISPLAY_MILLIS = 5000L;

    private final Activity activity;
    private final InterstitialAdEventListener listener;
    private final Unit unit;
    private boolean shown;

    public InMobiInterstitial(Activity activity, long placementId, InterstitialAdEventListener listener) {
        if (!InMobiSdk.isSDKInitialized()) throw new SdkNotInitializedException("InMobiInterstitial");
        this.activity = activity;
        this.listener = listener;
        unit = new Unit(placementId);
    }

    /**
     * The extras are dropped in this stub, unlike the InMobi SDK, which sends them with the ad
     * request.
     */
    public void setExtras(Map<String, String> extras) {
    }

    public PreloadManager getPreloadManager() {
        return unit;
    }

    public void load() {
        unit.load();
    }

    public boolean isReady() {
        return unit.loaded && !shown;
    }

    public void show() {
        AdUnit.MAIN.post(() -> {
            if (!isReady() || activity.isFinishing()) {
                listener.onAdDisplayFailed(this);
                return;
            }
            shown = true;
            listener.onAdDisplayed(this, unit.fetched);
            AdUnit.MAIN.postDelayed(() -> listener.onAdDismissed(this), DISPLAY_MILLIS);
        });
    }

    private final class Unit extends AdUnit {
        Unit(long placementId) {
            super(placementId);
        }

        @Override
        void onFetched(AdMetaInfo info) {
            listener.onAdFetchSuccessful(InMobiInterstitial.this, info);
        }

        @Override
        void onFetchFailed(InMobiAdRequestStatus status) {
            listener.onAdFetchFailed(InMobiInterstitial.this, status);
        }

        @Override
        void onLoaded(AdMetaInfo info) {
            listener.onAdLoadSucceeded(InMobiInterstitial.this, info);
        }

        @Override
        void onLoadFailed(InMobiAdRequestStatus status) {
            listener.onAdLoadFailed(InMobiInterstitial.this, status);
        }
    }
}
