/*
 * Wraps a Yandex InterstitialAd as a mediation ad: onPrepare destroys the previous ad, then
 * creates a new one on the Application from the activity tracker, listens to it and starts
 * loading. doShow shows the ad only once the SDK reports it loaded. A load failure hands the ad to
 * showAsync and clears the field.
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
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import logging.ErrorLogger;

public final class YandexInterstitialAdapter extends MediationAd implements InterstitialAdEventListener {

    public final String adUnitId;

    public InterstitialAd interstitialAd;

    public YandexInterstitialAdapter(String adUnitId) {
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
        showAsync(interstitialAd);
        interstitialAd = null;
    }

    @Override
    public void onPrepare() {
        // The previous ad is destroyed directly here, not through showAsync; a null field fails
        // the instanceof check and is skipped.
        showAction(interstitialAd);
        Application application = ((ActivityTracker) CoreState.contextService).getApplication();
        InterstitialAd ad = new InterstitialAd(application);
        ad.setAdUnitId(adUnitId);
        // Set before loadAd so that load callbacks reach this adapter.
        ad.setInterstitialAdEventListener(this);
        AdRequest request = ErrorLogger.createRequest(this);
        ad.loadAd(request);
        interstitialAd = ad;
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
        showAsync(interstitialAd);
        // Clearing the field makes isReady false until the next prepare.
        interstitialAd = null;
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
        if (target instanceof InterstitialAd) {
            ((InterstitialAd) target).destroy();
        }
    }

    @Override
    public void doLoad() {
        postSetup();
    }

    @Override
    public boolean isReady() {
        // Readiness needs both the base state and a held ad; doShow still checks isLoaded.
        return super.isReady() && interstitialAd != null;
    }

    @Override
    public void doShow() {
        // Reading the field once keeps the null check and the show on the same object.
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null ? interstitialAd.isLoaded() : false) {
            interstitialAd.show();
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
    
}
