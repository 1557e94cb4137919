/*
 * Loads and shows through IronSource's static interstitial calls, pointing the SDK's listener at
 * this ad both on load and on show. If no interstitial is ready at show time, the show fails with
 * "Ad not ready" and the SDK's show is never called.
 */
package com.cleversolutions.adapters.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * The LevelPlay interstitial, loaded and shown through IronSource's single interstitial slot.
 */
public final class IronSourceInterstitialAd extends IronSourceFullscreenAd implements LevelPlayInterstitialListener {
    @Override
    public void doLoad() {
        IronSource.setLevelPlayInterstitialListener(this);
        IronSource.loadInterstitial();
    }

    @Override
    public void doShow() {
        // IronSource calls back one listener at a time: this ad's, from here on.
        IronSource.setLevelPlayInterstitialListener(this);
        if (IronSource.isInterstitialReady()) IronSource.showInterstitial();
        else showFailed("Ad not ready");
    }
}
