/*
 * Brings myTarget into the mediation: initMain starts the SDK on the application and reports
 * success, and prepareSettings reads the app id and SSP id. The init methods build waterfall ads
 * or a bidder from integer slot ids. The SSP id stays in this agent, and each MyTargetBidder
 * receives the agent itself, so through getSspId it reads whatever value the agent holds at that
 * time.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.mytarget.MyTargetBannerAdapter
import com.cleversolutions.adapters.mytarget.MyTargetBidder
import com.cleversolutions.adapters.mytarget.MyTargetInterstitialAdapter
import com.cleversolutions.adapters.mytarget.MyTargetRewardedAdapter
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.internal.services.ActivityTracker
import initializer.SdkInitializer

/**
 * The myTarget network adapter, found by the adapter store under the settings' network name "myTarget".
 * A unit's settings carry the slot ids: "banner", "inter", "reward" for the waterfall, "banner_rtb",
 * "inter_rtb", "reward_rtb" for bidding; "app" the app id and "pid" the SSP id of the bid requests.
 */
class MyTargetAdapter : MediationAgent("myTarget") {
    /**
     * Starts at 0 and keeps its last value when a later settings object lacks "pid", because
     * optInt falls back to the current value.
     */
    private var sspId = 0

    fun getSspId(): Int = sspId

    override fun getVersionAndVerify(): String = "5.16.4"

    override fun getRequiredVersion(): String = "5.16.4"

    override fun initMain() {
        SdkInitializer.initialize((getContextService() as ActivityTracker).requireApplication())
        onInitialized(true, "")
    }

    override fun prepareSettings(info: NetInfo) {
        val data = info.getData()
        // Only the first non-empty app id is kept; later settings never replace it.
        if (appID.isEmpty()) appID = data.optString("app")
        sspId = data.optInt("pid", sspId)
    }

    /**
     * optInt gives 0 for a missing or non-numeric key, and takeIf rejects 0 and below. So a slot
     * of -5 or no slot throws NotFoundIDException naming the key, while 1234 passes.
     */
    private fun slotId(info: NetInfo, key: String): Int =
        info.getData().optInt(key).takeIf { it > 0 } ?: throw NotFoundIDException("myTarget slot id $key")

    override fun initBanner(info: NetInfo, size: AdSize): ViewAdBase =
        MyTargetBannerAdapter(slotId(info, "banner"), null)

    override fun initInterstitial(info: NetInfo): MediationAd =
        MyTargetInterstitialAdapter(slotId(info, "inter"), null)

    override fun initRewarded(info: NetInfo): MediationAd =
        MyTargetRewardedAdapter(slotId(info, "reward"), null)

    override fun initBidding(type: Int, info: NetInfo, size: AdSize?): BidAgent? {
        val field = getRemoteField(type, size, true, true) ?: return null
        // Unlike slotId, a missing or non-positive bidding slot returns null instead of throwing,
        // so the unit simply does not bid.
        val slotId = info.getData().optInt(field).takeIf { it > 0 } ?: return null
        return MyTargetBidder(type, info, slotId, size, this)
    }
}
