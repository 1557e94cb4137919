package com.cleversolutions.adapters.ironsource;

import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import logging.ErrorLogger;

/**
 * The LevelPlay rewarded video, loaded on demand and shown through IronSource's single rewarded slot.
 */
public final class IronSourceRewardedAd extends MediationAd implements IronSourceAd, LevelPlayRewardedVideoManualListener {
    public AdInfo adInfo;

    @Override
    public void doLoad() {
        IronSource.setLevelPlayRewardedVideoManualListener(this);
        IronSource.loadRewardedVideo();
    }

    @Override
    public void doShow() {
        // IronSource calls back one listener at a time: this ad's, from here on.
        IronSource.setLevelPlayRewardedVideoManualListener(this);
        if (IronSource.isRewardedVideoAvailable()) IronSource.showRewardedVideo();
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

    @Override
    public void onAdRewarded(AdInfo adInfo) {
        setContentFlag();
    }
}
