/*
 * Plugs AdMob into mediation for banner, interstitial and rewarded ads, with no bidding override.
 * initMain reports success at once without calling the AdMob SDK; each init method takes the unit
 * id from unitId and gives it, with a new AdRequest.Builder, to the matching ad class.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.admob.AdMobBanner
import com.cleversolutions.adapters.admob.AdMobInterstitial
import com.cleversolutions.adapters.admob.AdMobRewarded
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.ads.mediation.ViewAdBase
import com.google.android.gms.ads.AdRequest

/**
 * The AdMob network adapter, found by the adapter store under the settings' network name "AdMob".
 * A unit's settings carry its AdMob ad unit id as "id".
 */
class AdMobAdapter : MediationAgent("AdMob") {

    override fun getVersionAndVerify(): String = "21.5.0"

    override fun getRequiredVersion(): String = "21.5.0"

    override fun initMain() {
        onInitialized(true, "")
    }

    private fun unitId(info: NetInfo): String =
        info.getData().optString("id").ifEmpty { throw NotFoundIDException("AdMob ad unit id") }

    override fun initBanner(info: NetInfo, size: AdSize): ViewAdBase =
        AdMobBanner(unitId(info), AdRequest.Builder(), true)

    override fun initInterstitial(info: NetInfo): MediationAd =
        AdMobInterstitial(unitId(info), AdRequest.Builder())

    override fun initRewarded(info: NetInfo): MediationAd =
        AdMobRewarded(unitId(info), AdRequest.Builder())
}
