/*
 * Holds one MAX ad unit's ids and SDK instance and remembers the latest load error. reportFailure
 * stores the error and then posts it on the mediated ad through AppLovinUtils with the error's
 * code and message. clearLastFailure resets it, so lastFailure only reflects failures since the
 * last clear.
 */
package com.cleversolutions.adapters.applovin;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import com.cleversolutions.ads.mediation.MediationAd;

/**
 * One MAX ad unit as the settings give it: the unit id the SDK loads, the identifier the ad is
 * reported under, and the SDK instance. It keeps the last load failure until the next load.
 */
public final class AppLovinBiddingAd {
    public final String adUnitId;
    public final String identifier;
    private final AppLovinSdk sdk;
    @Nullable
    public MaxError lastFailure;

    public AppLovinBiddingAd(String adUnitId, String identifier, AppLovinSdk sdk) {
        this.adUnitId = adUnitId;
        this.identifier = identifier;
        this.sdk = sdk;
    }

    public AppLovinSdk getAppLovinSdk() {
        return sdk;
    }

    /**
     * Clearing before a new load keeps an earlier failure from being read as this load's.
     */
    public void clearLastFailure() {
        lastFailure = null;
    }

    public void reportFailure(MediationAd ad, MaxError error) {
        lastFailure = error;
        AppLovinUtils.reportError(ad, error.getCode(), error.getMessage());
    }
}
