// Stand-in for the Pangle SDK: the client-side bidding notices of a loaded ad.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(double price);

    void loss(double price, String reason, String winnerSource);
}
