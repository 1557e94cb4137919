/*
 * Shows an IronSource demand-only banner for a single instance id through the mediation
 * ViewAdBase. doLoad creates the banner layout for the current activity, registers this object as
 * its listener and starts the load. The listener callbacks then report success, failure and clicks
 * back through the base class. The loaded flag records whether the SDK holds a banner for the
 * instance id, so dispose and onLoadStart destroy it only once and clear the flag.
 */
package com.cleversolutions.adapters.ironsource;

import android.view.View;

import com.cleversolutions.ads.mediation.ViewAdBase;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import logging.ErrorLogger;
import java.util.Objects;

public final class IronSourceDemandOnlyBanner extends ViewAdBase implements ISDemandOnlyBannerListener {
    public final String instanceId;
    public ISDemandOnlyBannerLayout bannerLayout;
    public boolean loaded;

    public IronSourceDemandOnlyBanner(String instanceId) {
        super(true);
        this.instanceId = instanceId;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (loaded) {
            this.loaded = false;
            IronSource.destroyISDemandOnlyBanner(instanceId);
        }
        // The layout reference is cleared even when nothing was loaded, so getAdView returns null
        // after dispose.
        this.bannerLayout = null;
    }

    @Override
    public void doLoad() {
        // The banner size comes from ErrorLogger.getBannerSize for this ad, and the layout params
        // from the base class.
        ISDemandOnlyBannerLayout layout = IronSource.createBannerForDemandOnly(getActivity(), ErrorLogger.getBannerSize(this));
        layout.setLayoutParams(createLayoutParams());
        layout.setBannerDemandOnlyListener(this);
        IronSource.loadISDemandOnlyBanner(layout.getActivity(), layout, this.instanceId);
        // The layout is stored only after the load is requested; until doLoad runs, getAdView
        // returns null.
        this.bannerLayout = layout;
    }

    @Override
    public View getAdView() {
        return this.bannerLayout;
    }

    /**
     * Destroys any banner still marked as loaded, then posts an action with code 1001.
     */
    @Override
    public void onLoadStart() {
        if (loaded) {
            this.loaded = false;
            IronSource.destroyISDemandOnlyBanner(instanceId);
        }
        postAction("Impression done", 1001, 0.0F);
    }

    @Override
    public String getVersion() {
        String sdkVersion = IronSourceUtils.getSDKVersion();
        Objects.requireNonNull(sdkVersion, "getSDKVersion()");
        return sdkVersion;
    }

    @Override
    public void onBannerAdClicked(String instanceId) {
        onAdClicked();
    }

    @Override
    public void onBannerAdLeftApplication(String instanceId) {
    }

    @Override
    public void onBannerAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        // Load failures go to ErrorLogger.handleLoadError together with the SDK's error.
        ErrorLogger.handleLoadError(this, ironSourceError);
    }

    @Override
    public void onBannerAdLoaded(String instanceId) {
        // The flag is set before onAdLoaded, so a dispose triggered from that callback still
        // destroys the banner.
        this.loaded = true;
        onAdLoaded();
    }

    @Override
    public void onBannerAdShown(String instanceId) {
    }

}
