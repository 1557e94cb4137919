// Stand-in for IronSource's Pangle adapter's banner load listener (shrunk name a_2).
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;

public interface a_2 {
    void onLoadRequested(String slotId, PAGBannerRequest request);
}
