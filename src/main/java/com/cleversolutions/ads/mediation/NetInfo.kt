package com.cleversolutions.ads.mediation

import org.json.JSONException

/**
 * Information from the server about a mediation Ad Network
 */
interface NetInfo {
    /**
     * Mediated Ad Network Name. Example: "Admob", "Applovin" etc
     */
    val networkName: String

    /**
     * Mediated Ad Network SDK Id or Api key used to setup SDK.
     */
    val adUnitId: String

    /**
     * Priority or Rank for mediation.
     */
    val rank: Int

    /**
     * Custom data from server for Ad Network
     */
    @Throws(JSONException::class)
    fun getData(): JsonSettings
}
