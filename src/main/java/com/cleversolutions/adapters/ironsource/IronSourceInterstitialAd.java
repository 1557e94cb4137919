package com.cleversolutions.adapters.ironsource;

import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import logging.ErrorLogger;

/**
 * The LevelPlay interstitial, loaded and shown through IronSource's single interstitial slot.
 */
public final class IronSourceInterstitialAd extends MediationAd implements IronSourceAd, LevelPlayInterstitialListener {
    public AdInfo adInfo;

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

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    /** Without info of the serving network the ad keeps its own. */
    @Override
    public void setNetInfo(NetInfo netInfo) {
        if (netInfo != null) super.setNetInfo(netInfo);
    }

    @Override
    public String getVersion2() {
        return IronSourceUtils.getSDKVersion();
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        this.adInfo = adInfo;
        onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        ErrorLogger.handleLoadError(this, error);
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        onAdShown();
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        showFailed(error.toString());
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        onAdClicked();
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        scheduleLoadCheck();
    }
}
