// Stand-in for ironSource's Pangle adapter: g loads a banner for the placement and reports to the listener.
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;

public class PangleAdapter {
    public static void g(String placementId, PAGBannerRequest request, a_2 listener) {
        listener.onLoadRequested(placementId, request);
    }
}
