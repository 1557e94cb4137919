/*
 * Shared base for the MAX interstitial and rewarded adapters. It keeps the loaded MaxAd and an
 * optional NetInfo override, answers network name, ad unit id and creative id from them, and turns
 * MaxAdListener and revenue callbacks into mediation base calls. Subclasses create the concrete
 * MAX ad in doLoad and register this object as its listener and revenue listener, so their load
 * and display events arrive here.
 */
package com.cleversolutions.adapters.applovin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;

public abstract class AppLovinFullscreenAdapter extends MediationAd implements MaxAdListener, AdInfoSource, MaxAdRevenueListener {

    public final AppLovinBiddingAd settings;
    @Nullable
    public NetInfo infoOverride;
    @Nullable
    public MaxAd maxAd;

    /**
     * Enables useCache; settings supplies subclasses with the MAX ad unit id, the SDK and failure
     * reporting.
     */
    public AppLovinFullscreenAdapter(AppLovinBiddingAd settings) {
        this.settings = settings;
        useCache = true;
    }

    @NonNull
    @Override
    public String getNetworkName() {
        NetInfo infoOverride = this.infoOverride;
        String networkName;
        // An override name is used only when the override is set and its name is non-null;
        // otherwise the base class name is returned.
        if (infoOverride != null && (networkName = infoOverride.getNetworkName()) != null) {
            return networkName;
        }
        return super.getNetworkName();
    }

    @Nullable
    @Override
    public String getCreativeId() {
        MaxAd maxAd = this.maxAd;
        return maxAd != null ? maxAd.getCreativeId() : null;
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        NetInfo infoOverride = this.infoOverride;
        String adUnitId;
        if (infoOverride != null && (adUnitId = infoOverride.getAdUnitId()) != null) {
            return adUnitId;
        }
        // Falls back to settings.identifier rather than the MAX adUnitId used for loading.
        return settings.identifier;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // maxAd is cleared before the failure is reported, so getCreativeId returns null for a
        // failed load.
        maxAd = null;
        settings.reportFailure(this, maxError);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The ad is stored before onAdLoaded() so its creative id is available when the base class
        // reacts.
        this.maxAd = maxAd;
        onAdLoaded();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Builds a "code : message" string; a null maxError gives "null : null".
        showFailed((maxError != null ? Integer.valueOf(maxError.getCode()) : null) + " : "
                + (maxError != null ? maxError.getMessage() : null));
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        onAdClicked();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Display maps to onAdShown, and a display failure maps to showFailed.
        onAdShown();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Hiding only schedules the closed callback; no load is started here.
        scheduleClosed();
    }

    @Override
    public void onAdRevenuePaid(@NonNull MaxAd maxAd) {
        AppLovinUtils.reportRevenue(this, maxAd);
    }

    @Nullable
    @Override
    public MaxAd getMaxAd() {
        return maxAd;
    }

    @Override
    public void setInfoOverride(@Nullable NetInfo netInfo) {
        this.infoOverride = netInfo;
    }

    @NonNull
    @Override
    public String getVersion() {
        return AppLovinSdk.VERSION;
    }
}
