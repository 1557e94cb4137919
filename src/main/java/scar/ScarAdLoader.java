/*
 * Loads rewarded and interstitial ads for a placement. Each request is wrapped in an ad object,
 * and a load task for it is handed to e0_2.v. The query info for a placement is read from
 * queryInfoStore, which the constructor also passes to the new AdCacheHolder stored as
 * cacheHolder. When a load finishes, the task stores the ad in loadedAds under the placement id.
 */
package scar;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.play.core.assetpacks.e0_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adbase.AdLoaderBase;
import adbase.AdLoaderConfig;

import adcache.AdCacheHolder;

import admodel.AdRequestInfo;

import adquery.QueryInfoStore;

import scarads.ScarInterstitialAd;
import scarads.ScarRewardedAd;

public class ScarAdLoader extends AdLoaderBase {

    /**
     * Field initializers run after super(config) and before the rest of the constructor body, so
     * this store already exists when it is handed to AdCacheHolder.
     */
    public QueryInfoStore queryInfoStore = new QueryInfoStore(2);

    public ScarAdLoader(AdLoaderConfig config) {
        super(config);
        cacheHolder = new AdCacheHolder(queryInfoStore);
    }

    @Override
    public void loadRewardedAd(
            Context context, AdRequestInfo requestInfo, ScarRewardedAdHandler handler) {
        ScarRewardedAd adHandler =
                new ScarRewardedAd(
                        context,
                        (QueryInfo) queryInfoStore.get(requestInfo.placementId),
                        requestInfo,
                        adsListener,
                        handler);
        e0_2.v(new ScarRewardedAdLoadTask(this,adHandler, requestInfo));
    }

    @Override
    public void loadInterstitialAd(
            Context context, AdRequestInfo requestInfo, ScarInterstitialAdHandler handler) {
        ScarInterstitialAd adHandler =
                new ScarInterstitialAd(
                        context,
                        (QueryInfo) queryInfoStore.get(requestInfo.placementId),
                        requestInfo,
                        adsListener,
                        handler);
        e0_2.v(new ScarInterstitialAdLoadTask(this,adHandler,requestInfo));
    }

}
