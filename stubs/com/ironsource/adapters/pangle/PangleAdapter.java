// Stand-in for IronSource's Pangle adapter (its shrunk static steps): b shows an interstitial, h records the
// adapter's init error, i hands an interstitial load to its listener,
// g loads a banner for the placement and reports to the listener.
package com.ironsource.adapters.pangle;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

public class PangleAdapter {
    public String initError;

    public static void b(PAGInterstitialAd ad, Activity activity) {
        ad.show(activity);
    }

    public static void h(PangleAdapter adapter, String error) {
        adapter.initError = error;
    }

    public static void i(String slotId, PAGInterstitialRequest request, b_2 listener) {
        listener.onLoadRequested(slotId, request);
    }

    public static void g(String placementId, PAGBannerRequest request, a_2 listener) {
        listener.onLoadRequested(placementId, request);
    }
}
