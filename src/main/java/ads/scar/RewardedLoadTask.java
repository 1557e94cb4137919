/*
 * Runnable that starts a rewarded ad load through the given loader and, once loading succeeds,
 * stores the loader in the adapter's loadedAds keyed by the request's placement id.
 */
package ads.scar;

import scarads.ScarRewardedAd;

import scarcommon.AdLoadCallback;
import scarcommon.AdRequestInfo;

public class RewardedLoadTask implements Runnable {

    public final ScarAdapter adapter;
    public final ScarRewardedAd loader;
    public final AdRequestInfo request;

    public RewardedLoadTask(ScarAdapter adapter, ScarRewardedAd loader, AdRequestInfo request) {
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
