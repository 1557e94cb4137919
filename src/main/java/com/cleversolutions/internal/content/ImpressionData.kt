/*
 * Captures an ad agent's identity and pricing at impression time and records it. The constructor
 * casts the agent to MediationAgent2, computes a sampled and rounded revenue, and logs a failing
 * creative ID lookup instead of throwing. recordImpression raises the stored impression depth and
 * revenue totals, then sends analytics events chosen by flag bits.
 */
package com.cleversolutions.internal.content

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.MediationAgent2
import com.cleversolutions.internal.services.CoreState
import kotlin.math.roundToLong

class ImpressionData(ad: AdAgent, impressionRevenue: Double, val priceAccuracy: Int) : AdAgent {

    override val adapter: String
    override val creativeId: String?
    override val adSource: String
    override val placement: String
    override val priceMillis: Double

    // Revenue of the impression, rounded to six decimals; 0 for price accuracy 2
    override val revenue: Double
    val impressionDepth: Int
    val price: Double
    val adType: AdType

    init {
        // The cast throws ClassCastException for any AdAgent that is not a MediationAgent2.
        val agent = (ad as MediationAgent2)
        adType = agent.getAdType()
        adSource = ad.adSource
        placement = ad.placement
        adapter = ad.adapter
        impressionDepth = CoreState.impressionDepth
        price = agent.getLifetimeRevenue()
        revenue = if (priceAccuracy == 2) 0.0 else {
            val analytics = CoreState.analytics
            val flags = analytics.flags
            // The sample rate is 1 when bit 0x200 is clear and bit 0x80 or 0x100 is set; otherwise
            // the analytics sample rate applies. Example: rate 1 and impressionRevenue
            // 0.0012345678 give rint(1234.5678)/1e6 = 0.001235.
            val sampleRate = if (flags and 0x200 == 0 &&
                (flags and 0x80 == 0x80 || flags and 0x100 == 0x100)
            ) 1f else analytics.sampleRate
            Math.rint(sampleRate * impressionRevenue * 1e6) / 1e6
        }
        // priceMillis is the unsampled revenue times 1000, so 0.0012 becomes 1.2.
        priceMillis = impressionRevenue * 1000.0
        creativeId = try {
            ad.creativeId
        } catch (e: Throwable) {
            val tag = "[" + ad.adSource + "] Get creative ID failed"
            Log.e("CAS", tag + ": " + e.javaClass.name, e)
            null
        }
    }

    override fun isReady() = true

    fun recordImpression(context: Context) {
        if (CoreState.testAdMode == true) return
        val source = adSource
        // Test mode, an empty source and LastPage leave the depth, the totals and the events
        // untouched.
        if (source.isEmpty() || source == "LastPage") return

        try {
            val editor = com.vungle.warren.utility.d.O(context).edit()

            // The impression depth is incremented before it is stored, so the stored value matches
            // the count in memory.
            editor.putInt("prefs_impression_depth", ++CoreState.impressionDepth)
            if (revenue > 0.0) {
                // The running total is kept in millionths as a Long, so revenue 0.001235 adds
                // 1235.
                CoreState.impressionRevenue += (revenue * 1e6).roundToLong()
                editor.putLong("prefs_impression_revenue", CoreState.impressionRevenue)
            }
            editor.apply()
        } catch (e: Throwable) {
            Log.e("CAS", "Edit CAS Prefs failed: " + e.javaClass.name, e)
        }

        val store = CoreState.analytics

        // Price accuracy 2 still counts toward depth but sends no revenue event.
        if (priceAccuracy == 2) return
        val flags = store.flags
        val copyCas = flags and 0x80 == 0x80
        val copyNet = flags and 0x100 == 0x100
        // Bit 0x100 sends ad_impression and bit 0x80 sends CAS_Impression, both with the same
        // bundle. With neither bit set, nothing is sent.
        if (!(copyCas || copyNet)) return

        val bundle = Bundle()
        bundle.putString("ad_platform", "CAS")
        bundle.putString("ad_source", source)
        bundle.putString("ad_format", adType.name)
        bundle.putString("ad_unit_name", placement)
        bundle.putString("currency", "USD")
        bundle.putDouble("value", revenue)
        if (copyNet) store.sendEvent("ad_impression", bundle)
        if (copyCas) store.sendEvent("CAS_Impression", bundle)
    }
}
