/*
 * Lets mediation code read the LevelPlay AdInfo of the network that served an ad, and hand that
 * network's info back to the ad.
 */
package com.cleversolutions.adapters.ironsource;

import com.cleversolutions.ads.mediation.NetInfo;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * A LevelPlay ad: it tells what served it and can be reported under that network's info.
 */
public interface IronSourceAd {
    AdInfo getAdInfo();

    void setNetInfo(NetInfo netInfo);
}
