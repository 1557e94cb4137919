/*
 * Loads one Google rewarded ad for a placement and reports the outcome. The two constructors and
 * the two loadAd overloads accept equivalent inputs from two packages, and every path ends in the
 * private load, which calls RewardedAd.load with a new request. A successful load stores the ad
 * before the caller's callback runs and only then tells the Unity handler. A failed load goes to
 * the error handler first and then to the Unity handler with that error's code and message.
 */
package scarads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarcommon.AdsErrorHandler;

/** A SCAR rewarded ad: the loaded Google rewarded ad of one placement. */
public class ScarRewardedAd extends ScarAdBase {
    private final ScarRewardedAdHandler handler;
    /**
     * Stays null until a load succeeds, and a later successful load overwrites it.
     */
    public RewardedAd ad;

    public ScarRewardedAd(Context context, QueryInfo queryInfo, scarcommon.AdRequestInfo request,
                              AdsErrorHandler errorHandler, ScarRewardedAdHandler handler) {
        super(context, queryInfo, request.placementId, errorHandler);
        this.handler = handler;
    }

    public ScarRewardedAd(Context context, QueryInfo queryInfo, admodel.AdRequestInfo request,
                              AdsErrorHandler adsListener, ScarRewardedAdHandler handler) {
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
        RewardedAd.load(context, placementId, request(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                ad = loaded;
                onLoaded.run();
                // A null Unity handler is skipped both here and on failure.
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
