/*
 * Builds rewarded and interstitial ads from query info kept per placement id, then schedules a
 * load task for each. The query info store is shared: the constructor hands it to the collector,
 * and both load methods read from it by placement id. Each task writes its loader back into this
 * adapter's loadedAds once its load succeeds.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.play.core.assetpacks.e0_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarads.ScarInterstitialAd;
import scarads.ScarRewardedAd;

import scarbase.AdLoaderBase;
import scarbase.AdLoaderConfig;

import scarcommon.AdRequestInfo;

import scarsignals.QueryInfoCollector;

import scarstorage.QueryInfoStore;

public class ScarAdapter extends AdLoaderBase {

    public QueryInfoStore queryInfoStore;

    public ScarAdapter(AdLoaderConfig config) {
        super(config);
        this.queryInfoStore = new QueryInfoStore(2);
        // Giving the collector this same store instance ties the two together, and the load
        // methods read whatever the store holds for a placement.
        queryInfoCollector = new QueryInfoCollector(queryInfoStore);
    }

    @Override
    public void loadRewardedAd(Context context, AdRequestInfo request, ScarRewardedAdHandler scarRewardedAdHandler) {
        ScarRewardedAd loader = new ScarRewardedAd(context, (QueryInfo) queryInfoStore.get(request.placementId), request, errorHandler, scarRewardedAdHandler);
        // This method does not call loadAd; the task's run() does.
        e0_2.v(new RewardedLoadTask(this, loader, request));
    }

    @Override
    public void loadInterstitialAd(Context context, AdRequestInfo request, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        ScarInterstitialAd loader = new ScarInterstitialAd(context, (QueryInfo) queryInfoStore.get(request.placementId), request, errorHandler, scarInterstitialAdHandler);
        e0_2.v(new InterstitialLoadTask(this, loader, request));
    }
}
