// Stand-in for the Unity Ads SDK: receives the events of a rewarded ad loaded through SCAR
// (Google ads rendered inside Unity Ads).
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarRewardedAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
