/*
 * Loads and shows MAX interstitials: each doLoad builds a new MaxInterstitialAd wired to the
 * inherited fullscreen listeners, doShow plays it once MAX reports it ready, and dispose destroys
 * it.
 */
package com.cleversolutions.adapters.applovin;

import androidx.annotation.Nullable;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class AppLovinInterstitialAdapter extends AppLovinFullscreenAdapter {

    @Nullable
    public MaxInterstitialAd interstitialAd;

    public AppLovinInterstitialAdapter(AppLovinBiddingAd settings) {
        super(settings);
    }

    @Override
    public void dispose() {
        super.dispose();
        MaxInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // The MAX instance is destroyed before the reference is dropped.
            interstitialAd.destroy();
        }
        this.interstitialAd = null;
    }

    @Override
    public void doLoad() {
        MaxInterstitialAd interstitialAd =
                new MaxInterstitialAd(settings.adUnitId, settings.getAppLovinSdk(), getActivity());
        // Listeners are attached before loadAd so that no load or revenue callback arrives
        // unhandled.
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        this.interstitialAd = interstitialAd;
        settings.clearLastFailure();
        interstitialAd.loadAd();
    }

    @Override
    public void doShow() {
        MaxInterstitialAd interstitialAd = this.interstitialAd;
        // Both the stored instance and MAX's readiness are required; otherwise the show fails with
        // "Ad not ready".
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            showFailed("Ad not ready");
        }
    }

    @Override
    public boolean isReady() {
        return super.isReady() && interstitialAd != null;
    }
}
