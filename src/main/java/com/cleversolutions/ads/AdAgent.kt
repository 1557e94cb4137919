/*
 * Default members let an ad answer status and impression queries while overriding only some of
 * them. Each Java-style getter is paired with a Kotlin property that returns it. revenue defaults
 * to 0, and cpm defaults to revenue.
 */
package com.cleversolutions.ads

/**
 * Status and impression data of one mediated ad.
 */
interface AdAgent {
    fun getNetworkName(): String = adapter
    fun getAdUnitId(): String = placement
    fun getAdContentLevel(): String? = null
    fun getVersion(): String = ""
    fun isReady(): Boolean = false
    fun isBidding(): Boolean = false
    fun getBidPrice(): Double = 0.0
    val revenue: Double
        get() = 0.0
    val cpm: Double
        get() = revenue
    val adapterVersion: String?
        get() = getVersion()
    val adapter: String
        get() = getNetworkName()
    val creativeId: String?
        get() = null
    val adSource: String
        get() = getNetworkName()
    val placement: String
        get() = getAdUnitId()
    /**
     * cpm divided by 1000, e.g. a cpm of 2.5 gives 0.0025.
     */
    val priceMillis: Double
        get() = cpm / 1000.0
}
