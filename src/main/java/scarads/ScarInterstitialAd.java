/*
 * Loads one Google interstitial for a placement and reports how it went. Both constructors and
 * both loadAd overloads take the same inputs from two packages and funnel into the one private
 * load, which calls InterstitialAd.load with a new request. On success the ad is stored first,
 * then the caller's callback runs, then the Unity handler, so both can read the stored ad. On
 * failure the error handler is told first, then the Unity handler with the same code and message.
 */
package scarads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarcommon.AdsErrorHandler;

/** A SCAR interstitial: the loaded Google interstitial of one placement. */
public class ScarInterstitialAd extends ScarAdBase {
    private final ScarInterstitialAdHandler handler;
    /**
     * Null until a load succeeds; each later successful load replaces it.
     */
    public InterstitialAd ad;

    public ScarInterstitialAd(Context context, QueryInfo queryInfo, scarcommon.AdRequestInfo request,
                              AdsErrorHandler errorHandler, ScarInterstitialAdHandler handler) {
        super(context, queryInfo, request.placementId, errorHandler);
        this.handler = handler;
    }

    public ScarInterstitialAd(Context context, QueryInfo queryInfo, admodel.AdRequestInfo request,
                              AdsErrorHandler adsListener, ScarInterstitialAdHandler handler) {
        super(context, queryInfo, request.placementId, adsListener);
        this.handler = handler;
    }

    public void loadAd(scarcommon.AdLoadCallback callback) {
        load(callback::onAdLoaded);
    }

    public void loadAd(admodel.AdLoadCallback callback) {
        load(callback::onAdLoaded);
    }

    private void load(Runnable onLoaded) {
        InterstitialAd.load(context, placementId, request(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                onLoaded.run();
                // The Unity handler is optional, and a null one is skipped here and on failure.
                if (handler != null) handler.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                failed(error);
                if (handler != null) handler.onAdFailedToLoad(error.getCode(), error.getMessage());
            }
        });
    }
}
