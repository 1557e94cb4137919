package com.cleversolutions.ads.mediation

import org.json.JSONException

/**
 * Information from the server about a mediation Ad Network
 */
internal interface NetInfo {
    /**
     * Mediated Ad Network Name. Example: "Admob", "Applovin" etc
     */
    fun getNetworkName(): String

    /**
     * Mediated Ad Network SDK Id or Api key used to setup SDK.
     */
    fun getAdUnitId(): String

    /**
     * Priority or Rank for mediation.
     */
    fun getRank(): Int

    /**
     * Custom data from server for Ad Network
     */
    @Throws(JSONException::class)
    fun getData(): JsonSettings
}
