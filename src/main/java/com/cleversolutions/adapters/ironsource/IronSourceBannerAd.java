/*
 * Loads a LevelPlay banner: doLoad creates a layout for the activity, with its size from
 * ErrorLogger.getBannerSize, and registers this object as its listener. It keeps the layout as the
 * ad view and starts the load. Callbacks store the AdInfo and report loaded, hand failures to
 * ErrorLogger.handleLoadError, or report clicks. dispose destroys the layout and drops it, after
 * which getAdView returns null.
 */
package com.cleversolutions.adapters.ironsource;

import android.view.View;

import com.cleversolutions.ads.mediation.NetInfo;
import com.cleversolutions.ads.mediation.ViewAdBase;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import logging.ErrorLogger;

/**
 * A LevelPlay banner in its own layout, destroyed with the ad.
 */
public final class IronSourceBannerAd extends ViewAdBase implements IronSourceAd, LevelPlayBannerListener {
    public IronSourceBannerLayout bannerLayout;
    public AdInfo adInfo;

    public IronSourceBannerAd() {
        super(true);
    }

    @Override
    public void doLoad() {
        IronSourceBannerLayout layout = IronSource.createBanner(getActivity(), ErrorLogger.getBannerSize(this));
        layout.setLayoutParams(createLayoutParams());
        // The listener is attached before loadBanner so every callback of this load reaches this
        // ad.
        layout.setLevelPlayBannerListener(this);
        // Stored before loading, so getAdView and dispose already see the layout while the load
        // runs.
        this.bannerLayout = layout;
        IronSource.loadBanner(layout);
    }

    @Override
    public void dispose() {
        super.dispose();
        // The layout is read into a local and destroyed only if one exists, so disposing before
        // doLoad or a second time destroys nothing.
        IronSourceBannerLayout layout = this.bannerLayout;
        if (layout != null) IronSource.destroyBanner(layout);
        this.bannerLayout = null;
    }

    @Override
    public View getAdView() {
        return bannerLayout;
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
    public String getVersion() {
        return IronSourceUtils.getSDKVersion();
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        // adInfo is set before onAdLoaded, so anything the loaded event triggers can already read
        // it.
        this.adInfo = adInfo;
        onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        ErrorLogger.handleLoadError(this, error);
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        onAdClicked();
    }
}
