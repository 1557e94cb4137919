/*
 * Loads one rewarded ad through its handler. Once onAdLoaded fires, the task files the handler in
 * the loader's loadedAds, keyed by the placement id of the request.
 */
package scar;

import admodel.AdLoadCallback;
import admodel.AdRequestInfo;

import scarads.ScarRewardedAd;

public class ScarRewardedAdLoadTask implements Runnable {
    public final ScarAdLoader loader;
    public final ScarRewardedAd adHandler;
    public final AdRequestInfo requestInfo;

    public ScarRewardedAdLoadTask(
            ScarAdLoader loader, ScarRewardedAd adHandler, AdRequestInfo requestInfo) {
        this.loader = loader;
        this.adHandler = adHandler;
        this.requestInfo = requestInfo;
    }

    @Override
    public void run() {
        // No entry is made for this placement until the load callback reports success.
        adHandler.loadAd(
                new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        loader.loadedAds.put(requestInfo.placementId, adHandler);
                    }
                });
    }
}
