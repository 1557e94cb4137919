/*
 * Wraps a Yandex RewardedAd as a mediation ad, in the same way as the interstitial adapter:
 * onPrepare destroys the old ad, then creates, listens to and loads a new one on the tracked
 * Application. doShow shows only a loaded ad. A load failure passes the ad to showAsync and clears
 * the field, and a granted reward sets the content flag.
 */
package com.cleversolutions.adapters.yandex;

import android.app.Application;

import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import logging.ErrorLogger;

public final class YandexRewardedAdapter extends MediationAd implements RewardedAdEventListener {

    public final String adUnitId;

    public RewardedAd rewardedAd;

    public YandexRewardedAdapter(String adUnitId) {
        this.adUnitId = adUnitId;
        this.useCache = true;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
	public void dispose() {
        super.dispose();
        showAsync(rewardedAd);
        rewardedAd = null;
    }

    @Override
    public void onPrepare() {
        // Destroys the previous ad directly; a null field fails the instanceof check and is
        // skipped.
        showAction(rewardedAd);
        Application application = ((ActivityTracker) CoreState.contextService).getApplication();
        RewardedAd ad = new RewardedAd(application);
        ad.setAdUnitId(adUnitId);
        // Registered before loadAd so that load and reward callbacks reach this adapter.
        ad.setRewardedAdEventListener(this);
        AdRequest request = ErrorLogger.createRequest(this);
        ad.loadAd(request);
        rewardedAd = ad;
    }

    /**
     * After a dismissal, the closed callback is scheduled so a new ad can be prepared.
     */
    @Override
    public void onAdDismissed() {
        scheduleClosed();
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        showAsync(rewardedAd);
        // With the field null, isReady is false until the next prepare.
        rewardedAd = null;
        ErrorLogger.logLoadError(this, error);
    }

    @Override
    public void onImpression(ImpressionData data) {
        ErrorLogger.logImpression(this, data);
    }

    @Override
    public void onLeftApplication() {}

    @Override
    public void onReturnedToApplication() {}

    @Override
    public void showAction(Object target) {
        if (target instanceof RewardedAd) {
            ((RewardedAd) target).destroy();
        }
    }

    @Override
    public void doLoad() {
        postSetup();
    }

    @Override
    public boolean isReady() {
        // Needs the base state plus a held ad; doShow separately requires isLoaded.
        return super.isReady() && rewardedAd != null;
    }

    @Override
    public void doShow() {
        // A single read keeps the check and the show on one object.
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null ? rewardedAd.isLoaded() : false) {
            rewardedAd.show();
        } else {
            showFailed("Ad not ready");
        }
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getVersion() {
        return MobileAds.getLibraryVersion();
    }

    @Override
    public void onRewarded(Reward reward) {
        // The reward's contents are not read; only the flag is set.
        setContentFlag();
    }

}
