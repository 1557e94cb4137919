// Stand-in for the Yandex Mobile Ads SDK: a rewarded ad; watched to the end, it grants its reward
// before it is dismissed.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.FullscreenAd;
import com.yandex.mobile.ads.common.ImpressionData;

public class RewardedAd extends FullscreenAd {
    private RewardedAdEventListener listener;

    public RewardedAd(Context context) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    protected void failed(AdRequestError error) {
        if (listener != null) listener.onAdFailedToLoad(error);
    }

    @Override
    protected void shown(ImpressionData data) {
        if (listener == null) return;
        listener.onAdShown();
        listener.onImpression(data);
    }

    @Override
    protected void dismissed() {
        if (listener == null) return;
        // Every dismissal here grants a fixed amount 1 of type "reward", while the SDK takes both
        // from the ad unit's settings.
        listener.onRewarded(new Reward(1, "reward"));
        listener.onAdDismissed();
    }
}
