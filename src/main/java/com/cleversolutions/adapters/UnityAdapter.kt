/*
 * Serves Unity Ads units from the waterfall only: initialisation reports success at once without
 * calling the SDK, and each format's ad is built from the placement id under its key. Interstitial
 * and rewarded share UnityFullscreenAd and differ only in the id they read.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.unity.UnityBannerAd
import com.cleversolutions.adapters.unity.UnityFullscreenAd
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.ads.mediation.ViewAdBase
import com.unity3d.ads.UnityAds

/**
 * The Unity Ads network adapter, found by the adapter store under the settings' network name "Unity".
 * A unit's settings carry its Unity placement ids by format: "banner", "inter", "reward".
 */
class UnityAdapter : MediationAgent("Unity") {

    override fun getVersionAndVerify(): String = UnityAds.getVersion()

    override fun getRequiredVersion(): String = "4.4.1"

    override fun initMain() {
        onInitialized(true, "")
    }

    /**
     * format is both the settings key and part of the error text. For example, a missing or empty
     * "reward" throws NotFoundIDException("Unity reward placement id").
     */
    private fun placementId(info: NetInfo, format: String): String =
        info.getData().optString(format).ifEmpty { throw NotFoundIDException("Unity $format placement id") }

    override fun initBanner(info: NetInfo, size: AdSize): ViewAdBase = UnityBannerAd(placementId(info, "banner"))

    override fun initInterstitial(info: NetInfo): MediationAd = UnityFullscreenAd(placementId(info, "inter"))

    override fun initRewarded(info: NetInfo): MediationAd = UnityFullscreenAd(placementId(info, "reward"))
}
