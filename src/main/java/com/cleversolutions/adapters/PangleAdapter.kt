/*
 * Brings Pangle into the mediation: initMain starts PAGSdk with the application and reports
 * success right after the call returns, without waiting for a callback. The waterfall init methods
 * build one adapter class per format from a string slot id, and initBidding builds a
 * BiddingAdapter from the slot under the bidding field. The version comes from the linked SDK,
 * while the required version is fixed.
 */
package com.cleversolutions.adapters

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.cleversolutions.adapters.pangle.BannerAdapter
import com.cleversolutions.adapters.pangle.BiddingAdapter
import com.cleversolutions.adapters.pangle.InterstitialAdapter
import com.cleversolutions.adapters.pangle.RewardedAdapter
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.internal.services.ActivityTracker

/**
 * The Pangle network adapter, found by the adapter store under the settings' network name "Pangle".
 * A unit's settings carry the slot ids: "banner", "inter", "reward" for the waterfall, "banner_rtb",
 * "inter_rtb", "reward_rtb" for bidding.
 */
class PangleAdapter : MediationAgent("Pangle") {

    override fun getVersionAndVerify(): String = PAGSdk.getSDKVersion()

    override fun getRequiredVersion(): String = "5.2.0.7"

    override fun initMain() {
        PAGSdk.init((getContextService() as ActivityTracker).requireApplication())
        onInitialized(true, "")
    }

    /**
     * A missing or empty key throws NotFoundIDException naming it, e.g. "Pangle slot id inter", so
     * that format's ad is never created.
     */
    private fun slotId(info: NetInfo, key: String): String =
        info.getData().optString(key).ifEmpty { throw NotFoundIDException("Pangle slot id $key") }

    override fun initBanner(info: NetInfo, size: AdSize): ViewAdBase = BannerAdapter(slotId(info, "banner"))

    override fun initInterstitial(info: NetInfo): MediationAd = InterstitialAdapter(slotId(info, "inter"))

    override fun initRewarded(info: NetInfo): MediationAd = RewardedAdapter(slotId(info, "reward"))

    override fun initBidding(type: Int, info: NetInfo, size: AdSize?): BidAgent? {
        val field = getRemoteField(type, size, true, true) ?: return null
        // Here an empty slot ends initBidding with null instead of throwing, so a unit without a
        // bidding slot just does not take part in bids.
        val slotId = info.getData().optString(field).ifEmpty { return null }
        return BiddingAdapter(type, info, slotId)
    }
}
