/*
 * Runs a Vungle full-screen ad for one placement and its markup through the MediationAd lifecycle,
 * with this object as the load and play listener. doLoad reports success at once when
 * Vungle.canPlayAd already allows the ad, and otherwise calls Vungle.loadAd. doShow checks
 * canPlayAd again before calling Vungle.playAd. The SDK callbacks are filtered by placement id and
 * mapped to onAdLoaded, onAdShown, onAdClicked, setContentFlag, scheduleClosed or
 * VungleAdHelper.reportError.
 */
package com.cleversolutions.adapters.vungle;

import com.cleversolutions.ads.mediation.MediationAd;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;
import com.vungle.warren.w_2;

import java.util.Objects;

public final class VungleInterstitialAd extends MediationAd implements w_2, h0_2 {
    public final String placementId;
    public final String adMarkup;
    /**
     * Starts as the placement id, is replaced by creativeId callbacks, and is returned by
     * getAdapterVersion.
     */
    public String creative;

    public VungleInterstitialAd(String placement, String markup) {
        super();
        this.placementId = placement;
        this.adMarkup = markup;
        this.creative = placement;
    }

    @Override
    public String getAdapterVersion() {
        return this.creative;
    }

    @Override
    public String getVersion() {
        return "6.12.1";
    }

    @Override
    public void doLoad() {
        // When an ad is already playable, no network load is made and success is reported straight
        // away.
        if (Vungle.canPlayAd(this.placementId, this.adMarkup)) {
            this.onAdLoaded();
        } else {
            Vungle.loadAd(this.placementId, this.adMarkup, new AdConfig(), this);
        }
    }

    @Override
    public void doShow() {
        // Showing fails with "Ad not ready" whenever canPlayAd is false at show time, even after a
        // successful load.
        if (!Vungle.canPlayAd(this.placementId, this.adMarkup)) {
            this.showFailed("Ad not ready");
        } else {
            AdConfig config = new AdConfig();
            config.c(false);
            Vungle.playAd(this.placementId, this.adMarkup, config, this);
        }
    }

    @Override
    public void creativeId(String id) {
        this.creative = id;
    }

    @Override
    public void onAdStart(String placementId) {
        if (Objects.equals(placementId, this.placementId)) this.onAdShown();
    }

    @Override
    public void onAdViewed(String placementId) {}

    @Override
    public void onAdEnd(String placementId) {
        // When the ad ends, the closed callback is scheduled.
        if (Objects.equals(placementId, this.placementId)) this.scheduleClosed();
    }

    @Override
    public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
    }

    @Override
    public void onAdClick(String placementId) {
        if (Objects.equals(placementId, this.placementId)) this.onAdClicked();
    }

    @Override
    public void onAdRewarded(String placementId) {
        // The reward callback sets the base class's content flag for this placement only.
        if (Objects.equals(placementId, this.placementId)) setContentFlag();
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        if (Objects.equals(placementId, this.placementId)) VungleAdHelper.reportError(this, exception);
    }

    @Override
    public void onAdLoad(String placementId) {
        // Completes a load started by Vungle.loadAd in doLoad, for this placement only.
        if (Objects.equals(placementId, this.placementId)) this.onAdLoaded();
    }
}
