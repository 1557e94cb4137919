// Stand-in for the Pangle SDK: an interstitial ad (bid price 2.50).
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGInterstitialAd extends PAGAd {
    private PAGInterstitialAdInteractionListener listener;

    private PAGInterstitialAd(String slotId) {
        super(slotId, 2.5);
    }

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        answer(slotId, () -> listener.onAdLoaded(new PAGInterstitialAd(slotId)), listener::onError);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No click is ever reported, and the ad dismisses itself after DISPLAY_MILLIS rather than when
     * the user closes it.
     */
    public void show(Activity activity) {
        present(activity, () -> {
            if (listener != null) listener.onAdShowed();
        }, () -> {
            if (listener != null) listener.onAdDismissed();
        });
    }
}
