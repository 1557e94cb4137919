// Stand-in for Pangle's interstitial request (PAG SDK).
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
