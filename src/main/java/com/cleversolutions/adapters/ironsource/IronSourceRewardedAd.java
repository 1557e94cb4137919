/*
 * Loads and shows through IronSource's static rewarded calls, with the manual rewarded listener
 * set to this ad on load and again on show. The video plays only when the SDK reports one
 * available; otherwise the show fails with "Ad not ready".
 */
package com.cleversolutions.adapters.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

/**
 * The LevelPlay rewarded video, loaded on demand and shown through IronSource's single rewarded slot.
 */
public final class IronSourceRewardedAd extends IronSourceFullscreenAd implements LevelPlayRewardedVideoManualListener {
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
    public void onAdRewarded(AdInfo adInfo) {
        setContentFlag();
    }
}
