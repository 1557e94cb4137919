// Stand-in for the Pangle SDK: a rewarded load's answer (the loaded PAGRewardedAd).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(Object ad);
}
