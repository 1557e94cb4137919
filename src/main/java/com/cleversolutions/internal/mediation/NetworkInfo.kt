/*
 * One network entry of the mediation settings. Gson fills it through the serialized names net,
 * label, settings and lvl. Through NetInfo it exposes the network as ad unit id and the level as
 * rank, and getData parses the settings text into JsonSettings on each call, which may throw the
 * declared JSONException.
 */
package com.cleversolutions.internal.mediation

import com.cleversolutions.ads.mediation.JsonSettings
import com.cleversolutions.ads.mediation.NetInfo
import com.google.gson.annotations.SerializedName
import org.json.JSONException

/**
 * Equality and hash use only network and label. Entries that differ only in settings or level are
 * equal.
 */
class NetworkInfo(
    @SerializedName("net") private var network: String = "",
    @SerializedName("label") private var label: String = "",
    @SerializedName("settings") private var settings: String = ""
) :
    NetInfo {
    @SerializedName("lvl")
    private var level: Int = 0

    /**
     * A null label becomes empty, settings stay empty, and level is set after the primary
     * constructor runs.
     */
    constructor(network: String, label: String?, level: Int) : this(network, label ?: "") {
        this.level = level
    }

    fun getNet() = network

    fun getLabel() = label
    override val adUnitId: String
        get() = network

    @Throws(JSONException::class)
    override fun getData(): JsonSettings {
        return JsonSettings(settings)
    }

    /**
     * Network "AdMob" with label "b" gives "AdMob_b"; an empty label gives just "AdMob".
     */
    override val networkName: String
        get() = if (label.isEmpty()) network else "${network}_$label"

    override val rank: Int
        get() = level

    override fun equals(other: Any?): Boolean {
        if (other is NetworkInfo)
            if (network == other.network && label == other.label)
                return true
        return false
    }

    override fun hashCode(): Int {
        // Built from the same two fields as equals, so equal entries hash alike and a hash set
        // keeps only one of them.
        return network.hashCode() * 31 + label.hashCode()
    }

    override fun toString(): String {
        // Empty settings print as "with no data" after the network name.
        return if (settings.isEmpty()) "$networkName with no data"
        else "$networkName with $settings"
    }
}
