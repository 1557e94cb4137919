// Stand-in for Pangle's interstitial ad (PAG SDK): show(activity) presents it.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

public abstract class PAGInterstitialAd {
    public abstract void show(Activity activity);
}
