/*
 * Connects InMobi to mediation for bidding. prepareSettings fills an empty app id from
 * "AccountID", initMain starts the SDK with it, and initBidding turns each ad type's placement
 * field into an InMobiBiddingUnit.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.inmobi.InMobiBiddingUnit
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.internal.services.ActivityTracker
import com.inmobi.sdk.InMobiSdk

/**
 * The InMobi network adapter, found by the adapter store under the settings' network name "InMobi".
 * Its settings carry the account id as "AccountID" and a placement id under each bidding field
 * ("banner_rtb", "inter_rtb", "reward_rtb"); InMobi takes part in bidding only.
 */
class InMobiAdapter : MediationAgent("InMobi") {

    override fun getVersionAndVerify(): String = InMobiSdk.getVersion()

    override fun getRequiredVersion(): String = "10.1.2"

    override fun prepareSettings(info: NetInfo) {
        if (appID.isEmpty()) appID = info.getData().optString("AccountID")
    }

    override fun initMain() {
        val context = (getContextService() as ActivityTracker).requireApplication()
        // Initialization is reported from the SDK's callback, not here: a null error means
        // success, otherwise its message is passed, or "" when it has none.
        InMobiSdk.init(context, appID, null) { error -> onInitialized(error == null, error?.message ?: "") }
    }

    override fun initBidding(type: Int, info: NetInfo, size: AdSize?): BidAgent? {
        val field = getRemoteField(type, size, true, true) ?: return null
        val placementId = info.getData().optLong(field)
        // A placement id of 0 counts as absent, so that type gets no bidder.
        return if (placementId == 0L) null else InMobiBiddingUnit(type, info, placementId)
    }
}
