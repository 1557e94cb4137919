/*
 * Base class for SCAR loaders. It copies the error handler from its config, keeps loaded ads keyed
 * by placement id, and leaves both load operations to subclasses.
 */
package scarbase;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import scarcommon.AdRequestInfo;
import scarcommon.AdsErrorHandler;
import scarsignals.QueryInfoCollector;

/** A SCAR ad loader: loads interstitial and rewarded ads and keeps the loaded ones by placement. */
public abstract class AdLoaderBase {
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public QueryInfoCollector queryInfoCollector;
    public final AdsErrorHandler errorHandler;
    /**
     * A ConcurrentHashMap lets callbacks on other threads add entries without outside locking; it
     * rejects null keys and null values.
     */
    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();

    public AdLoaderBase(AdLoaderConfig config) {
        this.errorHandler = config.errorHandler;
    }

    public abstract void loadRewardedAd(Context context, AdRequestInfo request, ScarRewardedAdHandler handler);

    public abstract void loadInterstitialAd(Context context, AdRequestInfo request, ScarInterstitialAdHandler handler);
}
