// Stand-in for the AppLovin MAX SDK: a rewarded ad, one instance per ad unit (see MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(adUnitId, MaxAdFormat.REWARDED, sdk, activity);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, sdk, activity);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public static synchronized void updateActivity(Activity activity) {
        for (MaxRewardedAd ad : INSTANCES.values()) ad.activity = activity;
    }
}
