// Stand-in for the Unity Ads SDK: receives the events of an interstitial loaded through SCAR
// (Google ads rendered inside Unity Ads).
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarInterstitialAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
