/*
 * Lets bidding code reach a Pangle ad's loaded object in two roles: as the client that receives
 * bid results, and as the ad-info source.
 */
package com.cleversolutions.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;

/** A Pangle ad of an adapter: the loaded ad as bidding client and as ad info source, null until loaded. */
public interface PangleAdHolder {
    PAGClientBidding getBiddingClient();

    PangleAd getPangleAd();
}
