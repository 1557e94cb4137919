/*
 * Serves Yandex units from the waterfall only: initialisation reports success at once without
 * calling the SDK, and getVersionAndVerify reads MobileAds' library version. Each format maps to
 * its own adapter class built from the ad unit id under "banner", "inter" or "reward".
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.yandex.YandexBannerAdapter
import com.cleversolutions.adapters.yandex.YandexInterstitialAdapter
import com.cleversolutions.adapters.yandex.YandexRewardedAdapter
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.ads.mediation.ViewAdBase
import com.yandex.mobile.ads.common.MobileAds

/**
 * The Yandex network adapter, found by the adapter store under the settings' network name "Yandex".
 * A unit's settings carry its ad unit ids: "banner", "inter", "reward".
 */
class YandexAdapter : MediationAgent("Yandex") {

    override fun getVersionAndVerify(): String = MobileAds.getLibraryVersion()

    override fun getRequiredVersion(): String = "5.10.0"

    override fun initMain() {
        onInitialized(true, "")
    }

    /**
     * A missing or empty id throws NotFoundIDException, e.g. "Yandex ad unit id inter", so no ad
     * of that format is created.
     */
    private fun unitId(info: NetInfo, key: String): String =
        info.getData().optString(key).ifEmpty { throw NotFoundIDException("Yandex ad unit id $key") }

    override fun initBanner(info: NetInfo, size: AdSize): ViewAdBase = YandexBannerAdapter(unitId(info, "banner"))

    override fun initInterstitial(info: NetInfo): MediationAd = YandexInterstitialAdapter(unitId(info, "inter"))

    override fun initRewarded(info: NetInfo): MediationAd = YandexRewardedAdapter(unitId(info, "reward"))
}
