// Stand-in for the Pangle SDK: a rewarded ad (bid price 6.00); watched to the end, it grants its reward
// before it is dismissed.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGRewardedAd extends PAGAd {
    private PAGRewardedAdInteractionListener listener;

    private PAGRewardedAd(String slotId) {
        super(slotId, 6.0);
    }

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        answer(slotId, () -> listener.onAdLoaded(new PAGRewardedAd(slotId)), listener::onError);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        present(activity, () -> {
            if (listener != null) listener.onAdShowed();
        }, () -> {
            if (listener == null) return;
            // A fixed reward of 1 "reward" is always granted here, and onUserEarnedRewardFail is
            // never called; the real SDK calls it when granting fails.
            listener.onUserEarnedReward(new PAGRewardItem(1, "reward"));
            listener.onAdDismissed();
        });
    }
}
