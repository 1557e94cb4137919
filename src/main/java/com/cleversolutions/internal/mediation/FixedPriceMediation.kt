/*
 * Defines an agent whose cpm is always the price given at construction. It reports no adapter
 * version, is not bidding, cannot retry, and starts with state 1.
 */
package com.cleversolutions.internal.mediation

import com.cleversolutions.ads.mediation.MediationAgent2
import com.cleversolutions.ads.mediation.NetInfo

class FixedPriceMediation(netInfo: NetInfo, val price: Double) :
    MediationAgent2(netInfo) {
    override val cpm: Double
        get() = price

    override val adapterVersion: String?
        get() = null

    override fun isBidding(): Boolean {
        return false
    }

    override fun canRetry(): Boolean {
        return false
    }

    init {
        state = 1
    }
}
