// Stand-in for the Pangle SDK: a banner load's answer (the loaded PAGBannerAd).
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(Object ad);
}
