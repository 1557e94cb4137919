/*
 * A Kotlin object whose @JvmStatic members are called from Java as plain statics. It keeps one
 * mutable lastPageAgent slot and turns ad-network load errors and paid events into MediationAd
 * callbacks. Three helpers write to Android's log under one fixed tag, at warn, info and debug
 * level.
 */
package util

import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.internal.lastpagead.LastPageAgent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError

/**
 * The CAS SDK's shared statics (relocated here by the SDK's shrinker): the last-page ad handed to
 * its activity, and the AdMob load-error and paid-event handlers.
 */
object JsonExceptions {
    /**
     * A plain static with no locking; since the type is nullable, every reader must handle null.
     */
    @JvmField
    var lastPageAgent: LastPageAgent? = null

    /** AdMob no fill becomes the SDK's 1001, a network error 2, anything else 0. */
    @JvmStatic
    fun handleLoadError(agent: MediationAd, error: LoadAdError) {
        // Compares raw code values: 3 maps to 1001, 2 stays 2 and anything else becomes 0.
        // onLoadError always gets -1L as its last argument.
        val code = when (error.code) {
            3 -> 1001
            2 -> 2
            else -> 0
        }
        agent.onLoadError(error.message, code, -1L)
    }

    /** Revenue in USD from micros; precise values are accuracy 0, estimates 1, unknown 2. */
    @JvmStatic
    fun handlePaidEvent(agent: MediationAd, value: AdValue) {
        // precisionType 3 becomes 0 and 0 becomes 2; every other value, including any not listed,
        // becomes 1.
        val precision = when (value.precisionType) {
            3 -> 0
            0 -> 2
            else -> 1
        }
        // Divides by 1_000_000.0 to get a Double, so 2_500_000 micros reports 2.5.
        agent.reportRevenue(value.valueMicros / 1_000_000.0, precision)
    }

    /** In-app messaging's log, under its tag. */
    @JvmStatic
    fun warn(message: String) {
        android.util.Log.w("FIAM.Headless", message)
    }

    @JvmStatic
    fun info(message: String) {
        android.util.Log.i("FIAM.Headless", message)
    }

    @JvmStatic
    fun log(message: String) {
        android.util.Log.d("FIAM.Headless", message)
    }
}
