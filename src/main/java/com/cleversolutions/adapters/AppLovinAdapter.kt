/*
 * Connects AppLovin to mediation. Banner, interstitial and MAX rewarded ads each wrap their own
 * AppLovinBiddingAd, built by unit from the "id" setting; initMain only obtains the SDK and
 * reports success.
 */
package com.cleversolutions.adapters

import com.applovin.sdk.AppLovinSdk
import com.cleversolutions.adapters.applovin.AppLovinBannerAdapter
import com.cleversolutions.adapters.applovin.AppLovinBiddingAd
import com.cleversolutions.adapters.applovin.AppLovinIncentivizedAdapter
import com.cleversolutions.adapters.applovin.AppLovinInterstitialAdapter
import com.cleversolutions.adapters.applovin.AppLovinRewardedAdapter
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.internal.services.ActivityTracker

/**
 * The AppLovin network adapter, found by the adapter store under the settings' network name "AppLovin".
 * A unit's settings carry its MAX ad unit id as "id"; a rewarded unit without one plays the legacy
 * incentivized ad of the zone "zone" (empty: the default zone).
 */
class AppLovinAdapter : MediationAgent("AppLovin") {

    override fun getVersionAndVerify(): String = AppLovinSdk.VERSION

    override fun getRequiredVersion(): String = AppLovinSdk.VERSION

    /**
     * A getter, not a stored value: each read calls AppLovinSdk.getInstance with the application.
     */
    private val sdk: AppLovinSdk
        get() = AppLovinSdk.getInstance((getContextService() as ActivityTracker).requireApplication())

    override fun initMain() {
        // Read only for its side effect, so the SDK instance is obtained before success is
        // reported.
        sdk
        onInitialized(true, "")
    }

    private fun unit(info: NetInfo): AppLovinBiddingAd {
        val id = info.getData().optString("id").ifEmpty { throw NotFoundIDException("MAX ad unit id") }
        return AppLovinBiddingAd(id, id, sdk)
    }

    override fun initBanner(info: NetInfo, size: AdSize): ViewAdBase = AppLovinBannerAdapter(unit(info))

    override fun initInterstitial(info: NetInfo): MediationAd = AppLovinInterstitialAdapter(unit(info))

    override fun initRewarded(info: NetInfo): MediationAd =
        if (info.getData().optString("id").isEmpty()) AppLovinIncentivizedAdapter(info.getData().optString("zone"), sdk)
        else AppLovinRewardedAdapter(unit(info))
}
