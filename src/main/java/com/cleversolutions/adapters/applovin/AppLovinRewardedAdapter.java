/*
 * Loads and shows MAX rewarded ads through the per-ad-unit instance from
 * MaxRewardedAd.getInstance. Load, display and revenue events go through the inherited fullscreen
 * handling, and a granted reward sets the content flag.
 */
package com.cleversolutions.adapters.applovin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class AppLovinRewardedAdapter extends AppLovinFullscreenAdapter implements MaxRewardedAdListener {

    public AppLovinRewardedAdapter(AppLovinBiddingAd settings) {
        super(settings);
    }

    @Nullable
    public MaxRewardedAd rewardedAd;

    @Override
    public void doLoad() {
        MaxRewardedAd rewardedAd =
                MaxRewardedAd.getInstance(settings.adUnitId, settings.getAppLovinSdk(), getActivity());
        // Listeners are set again on every load because getInstance can return the same instance
        // for the same ad unit.
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(this);
        this.rewardedAd = rewardedAd;
        settings.clearLastFailure();
        rewardedAd.loadAd();
    }

    @Override
    public void doShow() {
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null && rewardedAd.isReady()) {
            // Binds the rewarded ad to the current activity before showing, since the instance may
            // have been obtained with an earlier one.
            MaxRewardedAd.updateActivity(getActivity());
            rewardedAd.showAd();
        } else {
            showFailed("Ad not ready");
        }
    }

    @Override
    public boolean isReady() {
        return super.isReady() && rewardedAd != null;
    }

    @Override
    public void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {
        // Only onUserRewarded sets the content flag; video start and completion callbacks are
        // ignored.
        setContentFlag();
    }

    @Override
    public void onRewardedVideoStarted(@NonNull MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(@NonNull MaxAd maxAd) {

    }
}
