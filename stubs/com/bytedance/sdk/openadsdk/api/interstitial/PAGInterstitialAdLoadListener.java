// Stand-in for the Pangle SDK: an interstitial load's answer (the loaded PAGInterstitialAd).
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(Object ad);
}
