/*
 * Base for the LevelPlay interstitial and rewarded ads: subclasses only start loads and shows, and
 * the callbacks here turn SDK events into the mediated ad's state. A ready callback stores the
 * AdInfo, then reports loaded. Load failures go to ErrorLogger.handleLoadError. A show failure
 * passes the error's string. A close schedules the closed event instead of reporting it directly.
 */
package com.cleversolutions.adapters.ironsource;

import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import logging.ErrorLogger;

/**
 * What the LevelPlay interstitial and rewarded video share: the serving network's info and the callbacks of
 * IronSource's fullscreen listeners.
 */
public abstract class IronSourceFullscreenAd extends MediationAd implements IronSourceAd {
    public AdInfo adInfo;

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
    public String getVersion() {
        return IronSourceUtils.getSDKVersion();
    }

    public void onAdReady(AdInfo adInfo) {
        // Stored first, so getAdInfo already answers when onAdLoaded is reported.
        this.adInfo = adInfo;
        onAdLoaded();
    }

    public void onAdLoadFailed(IronSourceError error) {
        ErrorLogger.handleLoadError(this, error);
    }

    public void onAdOpened(AdInfo adInfo) {
        onAdShown();
    }

    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        // Only the error's toString reaches showFailed; the AdInfo is not used.
        showFailed(error.toString());
    }

    public void onAdClicked(AdInfo adInfo) {
        onAdClicked();
    }

    public void onAdClosed(AdInfo adInfo) {
        scheduleClosed();
    }
}
