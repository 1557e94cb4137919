// Stand-in for the Google Mobile Ads SDK (play-services-ads): a rewarded ad; the reward is earned
// once the ad has been seen.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer(adUnitId, new Answer() {
            @Override
            public void loaded() {
                callback.onAdLoaded(new RewardedAd(adUnitId));
            }

            @Override
            public void failed(LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is granted as soon as the ad appears, while the SDK grants it only once the
        // user has earned it.
        present(activity, () -> listener.onUserEarnedReward(new RewardItem()));
    }
}
