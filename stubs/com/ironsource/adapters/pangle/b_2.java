// Stand-in for IronSource's Pangle adapter's interstitial load listener (shrunk name b_2).
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

public interface b_2 {
    void onLoadRequested(String slotId, PAGInterstitialRequest request);
}
