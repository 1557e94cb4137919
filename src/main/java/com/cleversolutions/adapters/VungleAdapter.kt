/*
 * Brings Vungle into the mediation: prepareSettings copies non-empty AppID, PublisherID and
 * EndPointID values into this agent. initMain starts the SDK with appID and reports the callback's
 * success or error message. The init methods build placement ads. Bids go through
 * IronSourceBidder, which receives the agent itself and can read its publisherId and endPointId. A
 * bidder is offered only after a settings object with an endpoint id has been prepared.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.ironsource.IronSourceBidder
import com.cleversolutions.adapters.vungle.VungleBannerAd
import com.cleversolutions.adapters.vungle.VungleInterstitialAd
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.internal.services.ActivityTracker
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

/**
 * The Vungle network adapter, found by the adapter store under the settings' network name "Vungle".
 * The settings carry "AppID", and for the RTB endpoint "PublisherID" and "EndPointID". A unit plays the
 * placement of its format ("banner", "inter", "reward"); with an endpoint and a placement under its bidding field ("banner_rtb", "inter_rtb",
 * "reward_rtb") it bids instead, and the ad is created from the bid's markup.
 */
class VungleAdapter : MediationAgent("Vungle") {
    /**
     * The getter keeps the JVM name given here, so Java callers must use that name rather than
     * getPublisherId; the same holds for endPointId below.
     */
    @get:JvmName("getPublisherId\$com_cleveradssolutions_vungle")
    var publisherId = ""
    @get:JvmName("getEndPointId\$com_cleveradssolutions_vungle")
    var endPointId = ""

    override fun getVersionAndVerify(): String = "6.12.1"

    override fun getRequiredVersion(): String = "6.12.1"

    override fun prepareSettings(info: NetInfo) {
        val data = info.getData()
        // Each key overwrites only when non-empty, so settings lacking a key keep the earlier
        // value, while a later non-empty AppID does replace an earlier one.
        data.optString("AppID").let { if (it.isNotEmpty()) appID = it }
        data.optString("PublisherID").let { if (it.isNotEmpty()) publisherId = it }
        data.optString("EndPointID").let { if (it.isNotEmpty()) endPointId = it }
    }

    override fun initMain() {
        Vungle.init(appID, (getContextService() as ActivityTracker).requireApplication(), object : InitCallback {
            override fun onSuccess() = onInitialized(true, "")
            // localizedMessage may be null, and an empty message is reported then.
            override fun onError(exception: VungleException) = onInitialized(false, exception.localizedMessage ?: "")
            // Auto-cached placements are not tracked; only the success and error callbacks matter
            // here.
            override fun onAutoCacheAdAvailable(placementId: String) {}
        })
    }

    private fun placementId(info: NetInfo, format: String): String =
        info.getData().optString(format).ifEmpty { throw NotFoundIDException("Vungle $format placement id") }

    override fun initBanner(info: NetInfo, size: AdSize): ViewAdBase = VungleBannerAd(placementId(info, "banner"), null)

    override fun initInterstitial(info: NetInfo): MediationAd = VungleInterstitialAd(placementId(info, "inter"), null)

    /**
     * Rewarded reuses the interstitial class; only the placement read from "reward" tells the two
     * apart.
     */
    override fun initRewarded(info: NetInfo): MediationAd = VungleInterstitialAd(placementId(info, "reward"), null)

    override fun initBidding(type: Int, info: NetInfo, size: AdSize?): BidAgent? {
        val field = getRemoteField(type, size, true, true) ?: return null
        val placement = info.getData().optString(field)
        // Both a bidding placement and an endpoint id are needed. With placement "p1" but
        // endPointId still empty, the result is null and the unit does not bid.
        if (placement.isEmpty() || endPointId.isEmpty()) return null
        return IronSourceBidder(type, info, placement, this)
    }
}
