/*
 * Bid agent that never bids: isReady is always false, every requestBid fails with a message naming
 * sourceName, and createAgent throws CreateAgentException.
 */
package com.cleversolutions.internal.bidding

import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.NetInfo
import errors.CreateAgentException

class CrossMediationBid(
    netInfo: NetInfo,
    val sourceName: String
) : BidAgent(0, netInfo) {

    override fun isReady(): Boolean {
        return false
    }

    override fun requestBid(request: BidRequestBuilder) {
        failBid("Cross mediation: $sourceName")
    }

    override fun createAgent(): MediationAd {
        throw CreateAgentException(null, 1)
    }
}
