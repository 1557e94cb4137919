/*
 * A plain holder filled field by field. Unset values keep their defaults: empty floor and network
 * arrays, null strings, and -1 or 0 for numbers.
 */
package com.cleversolutions.internal

import com.cleversolutions.internal.mediation.NetworkInfo


/**
 * The mediation settings (cache file, res/raw/cas_settings*.json or server), by JSON key:
 * a/b/c floors of banner, interstitial and rewarded by network position, d networks, e privacy
 * policy URL, f consent flow, g consent bits, h AdMob app id, j AppLovin key, l banner refresh,
 * m interstitial interval, p analytics flags, q retries, r IP, s/t country ISO2/ISO3, u location,
 * v sample percent, w cache valid.
 */
class MediationData {
    var a = FloatArray(0)
    var b = FloatArray(0)
    var c = FloatArray(0)
    var d: Array<NetworkInfo> = emptyArray()
    var e: String? = null
    var f = 0
    var g = 0
    var h: String? = null
    var j: String? = null
    var l = -1
    var m = -1
    var n: Int? = null
    var o = 0
    var p = 4
    var q = 0
    var r: String? = null
    var s: String? = null
    var t: String? = null
    var u: String? = null
    var v = -1
    var w = false
    var waterfallName: String? = null

    /**
     * True as soon as d holds any network entry.
     */
    val withBidding: Boolean
        get() = d.isNotEmpty()
    /**
     * A fixed-size list view backed by the current d array rather than a copy; reassigning d later
     * leaves an old view on the old array.
     */
    val networks: List<NetworkInfo>
        get() = d.asList()
    val endlessTargetMode: Int
        get() = o
}
