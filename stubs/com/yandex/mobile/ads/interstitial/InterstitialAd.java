// Stand-in for the Yandex Mobile Ads SDK: an interstitial ad.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.FullscreenAd;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * Clicks, and leaving or returning to the app, are never reported by this stub, unlike with the
 * SDK's real ad.
 */
public class InterstitialAd extends FullscreenAd {
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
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
        if (listener != null) listener.onAdDismissed();
    }
}
