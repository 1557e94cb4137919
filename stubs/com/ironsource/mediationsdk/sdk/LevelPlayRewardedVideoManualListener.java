// Stand-in for the IronSource SDK: callbacks of the LevelPlay rewarded video loaded on demand.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public interface LevelPlayRewardedVideoManualListener extends LevelPlayInterstitialListener {
    void onAdRewarded(AdInfo adInfo);
}
