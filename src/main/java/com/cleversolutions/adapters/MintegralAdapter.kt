/*
 * Offers this network through bidding only: initMain reports success at once, and initBidding
 * turns a unit's settings into a MintegralBidRequest. getRemoteField picks the settings key for
 * the ad type and size. The unit id under that key and the "placement" value form the MBridgeIds.
 * A BannerSize in dp is passed only for type 1, the Banner code, when a size is given.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.mintegral.MintegralBidRequest
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds

/**
 * The Mintegral network adapter, found by the adapter store under the settings' network name
 * "Mintegral". Its ads load by bid only: a unit's settings carry the unit ids "banner_rtb", "inter_rtb",
 * "reward_rtb" and the placement id "placement".
 */
class MintegralAdapter : MediationAgent("Mintegral") {

    override fun getVersionAndVerify(): String = "MAL_16.4.21"

    override fun getRequiredVersion(): String = "MAL_16.4.21"

    override fun initMain() {
        onInitialized(true, "")
    }

    override fun initBidding(type: Int, info: NetInfo, size: AdSize?): BidAgent? {
        val field = getRemoteField(type, size, true, true) ?: return null
        val data = info.getData()
        // A missing or empty unit id makes initBidding return null, so no request is made; a
        // missing "placement" only yields an empty id.
        val unitId = data.optString(field).ifEmpty { return null }
        val bannerSize = if (type == 1 && size != null) BannerSize(size.width, size.height) else null
        return MintegralBidRequest(type, info, MBridgeIds(data.optString("placement"), unitId), bannerSize)
    }
}
