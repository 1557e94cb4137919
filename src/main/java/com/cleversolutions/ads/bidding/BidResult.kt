/*
 * Auction outcome passed to sendLossUrl: loss code, winning price and network.
 */
package com.cleversolutions.ads.bidding

class BidResult(
    @JvmField val lossReason: Int,
    @JvmField val price: Double,
    @JvmField val network: String
)
