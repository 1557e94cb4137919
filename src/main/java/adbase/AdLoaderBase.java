/*
 * Gives subclasses a shared error listener, copied from the config, and a concurrent map of loaded
 * ads; subclasses supply the two load methods. cacheHolder starts null and is public, so it must
 * be assigned before a subclass relies on it.
 */
package adbase;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adcache.AdCacheHolder;
import admodel.AdRequestInfo;
import scarcommon.AdsErrorHandler;

/** A SCAR ad loader: loads interstitial and rewarded ads and keeps the loaded ones by placement. */
public abstract class AdLoaderBase {
    public AdCacheHolder cacheHolder;
    public final AdsErrorHandler adsListener;
    /**
     * ConcurrentHashMap rejects null keys and null values, so a null must never be stored here.
     */
    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();

    public AdLoaderBase(AdLoaderConfig config) {
        this.adsListener = config.adsListener;
    }

    public abstract void loadRewardedAd(Context context, AdRequestInfo request, ScarRewardedAdHandler handler);

    public abstract void loadInterstitialAd(Context context, AdRequestInfo request, ScarInterstitialAdHandler handler);
}
