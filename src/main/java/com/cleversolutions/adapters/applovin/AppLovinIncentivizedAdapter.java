/*
 * Serves rewarded ads through the AppLovin incentivized interstitial API instead of MAX. doLoad
 * creates and preloads the interstitial with this object as the load listener, and doShow passes
 * the adapter as reward, display and click listener, so every callback feeds the mediation base
 * class. The creative id starts as the placement id and becomes the numeric ad id once an ad is
 * displayed. Only a verified reward sets the content flag, while quota, rejection and validation
 * failures are ignored.
 */
package com.cleversolutions.adapters.applovin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import com.cleversolutions.ads.mediation.MediationAd;

import java.util.Map;

public final class AppLovinIncentivizedAdapter extends MediationAd
    implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener,
    AppLovinAdRewardListener {

    public final String placementId;
    public final AppLovinSdk sdk;
    @Nullable
    public AppLovinIncentivizedInterstitial incentivizedAd;
    @NonNull
    public String adId;

    /**
     * adId starts equal to placementId so getCreativeId has a value before any ad is displayed.
     */
    public AppLovinIncentivizedAdapter(String placementId, @NonNull AppLovinSdk sdk) {
        this.placementId = placementId;
        this.sdk = sdk;
        this.adId = placementId;
    }

    @Override
    public void dispose() {
        super.dispose();
        this.incentivizedAd = null;
    }

    @Override
    public void doLoad() {
        // An empty placementId selects the factory that takes only the SDK; any other value is
        // passed as the placement.
        this.incentivizedAd = placementId.length() == 0
                ? AppLovinIncentivizedInterstitial.create(sdk)
                : AppLovinIncentivizedInterstitial.create(placementId, sdk);
        incentivizedAd.preload(this);
    }

    @Override
    public void doShow() {
        AppLovinIncentivizedInterstitial incentivizedAd = this.incentivizedAd;
        // Both the adapter's own instance and the SDK's readiness must hold; otherwise the show
        // fails with "Ad not ready".
        if (incentivizedAd != null && incentivizedAd.isAdReadyToDisplay()) {
            incentivizedAd.show(getContext(), this, null, this, this);
        } else {
            showFailed("Ad not ready");
        }
    }

    @Override
    public void adReceived(final AppLovinAd appLovinAd) {
        onAdLoaded();
    }

    @Override
    public void failedToReceiveAd(final int errorCode) {
        // The numeric load error code is handed to AppLovinUtils for reporting against this
        // adapter.
        AppLovinUtils.reportError(this, errorCode);
    }

    @Override
    public void adDisplayed(final AppLovinAd appLovinAd) {
        // The numeric ad id becomes its decimal string, for example 12345 gives "12345"; a null ad
        // leaves adId as placementId.
        String adId = appLovinAd != null ? Long.valueOf(appLovinAd.getAdIdNumber()).toString() : null;
        this.adId = adId != null ? adId : this.placementId;
        onAdShown();
    }

    @Override
    public void adHidden(final AppLovinAd appLovinAd) {
        // Hiding only schedules the closed callback; no new ad is created here.
        scheduleClosed();
    }

    @Override
    public void adClicked(final AppLovinAd appLovinAd) {
        onAdClicked();
    }

    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
    }

    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
        // Only a verified reward sets the content flag.
        setContentFlag();
    }

    @Override
    public boolean isReady() {
        // Also requires that doLoad has created the interstitial and that dispose has not cleared
        // it.
        return super.isReady() && incentivizedAd != null;
    }

    @NonNull
    @Override
    public String getCreativeId() {
        return adId;
    }

    @NonNull
    @Override
    public String getVersion() {
        return AppLovinSdk.VERSION;
    }
}
