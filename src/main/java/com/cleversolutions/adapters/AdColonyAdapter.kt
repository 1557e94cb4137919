/*
 * Connects AdColony to mediation. prepareSettings reads the app, publisher and exchange ids from
 * the network settings, and initMain configures the AdColony SDK with the application and that app
 * id. initBidding builds a bid request for each ad type that has a zone, handing it this adapter,
 * whose getters expose the publisher and exchange ids.
 */
package com.cleversolutions.adapters

import com.adcolony.sdk.a_2 as AdColony
import com.cleversolutions.adapters.adcolony.AdColonyBidRequest
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.internal.services.ActivityTracker

/**
 * The AdColony network adapter, found by the adapter store under the settings' network name "AdColony".
 * Its settings carry "AppID", "PublisherID", the exchange's "SspID" and a zone id under each bidding field
 * ("banner_rtb", "inter_rtb", "reward_rtb"); AdColony takes part in bidding only.
 */
class AdColonyAdapter : MediationAgent("AdColony") {
    private var publisherId = ""
    private var sspId = ""

    fun getAppPublisherId(): String = publisherId

    fun getSspId(): String = sspId

    override fun getVersionAndVerify(): String = "4.8.0"

    override fun getRequiredVersion(): String = "4.8.0"

    override fun prepareSettings(info: NetInfo) {
        val data = info.getData()
        // An app id already set is kept; the settings fill it only while it is empty.
        if (appID.isEmpty()) appID = data.optString("AppID")
        publisherId = data.optString("PublisherID")
        sspId = data.optString("SspID")
    }

    override fun initMain() {
        val app = (getContextService() as ActivityTracker).requireApplication()
        onInitialized(AdColony.configure(app, appID), "AppID is empty")
    }

    override fun initBidding(type: Int, info: NetInfo, size: AdSize?): BidAgent? {
        val field = getRemoteField(type, size, true, true) ?: return null
        val zoneId = info.getData().optString(field)
        // An empty zone id leaves this ad type without a bidder.
        return if (zoneId.isEmpty()) null else AdColonyBidRequest(type, info, zoneId, this, size)
    }
}
