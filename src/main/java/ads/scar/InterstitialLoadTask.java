/*
 * Runnable that starts an interstitial ad load through the given loader and, once loading
 * succeeds, records that loader in the adapter's loadedAds under the request's placement id.
 */
package ads.scar;

import scarads.ScarInterstitialAd;

import scarcommon.AdLoadCallback;
import scarcommon.AdRequestInfo;

public class InterstitialLoadTask implements Runnable {

    public final ScarAdapter adapter;
    public final ScarInterstitialAd loader;
    public final AdRequestInfo request;

    public InterstitialLoadTask(ScarAdapter adapter, ScarInterstitialAd loader, AdRequestInfo request) {
        this.adapter = adapter;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        loader.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // This task writes to loadedAds only from this success callback.
                adapter.loadedAds.put(request.placementId, loader);
            }
        });
    }
}
