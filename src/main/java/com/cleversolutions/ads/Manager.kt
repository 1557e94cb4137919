/*
 * Declares the public types around a mediation manager: the manager, the result handed to an
 * initialisation listener, per-format load callbacks, SDK-wide settings, the consent flow switch
 * and house-ad content. InitialConfiguration carries the manager even when error is set.
 */
package com.cleversolutions.ads

import android.app.Activity
import com.cleversolutions.ads.mediation.AdContext

/** The mediation manager. */
interface MediationManager {
    fun getManagerId(): String
    fun isAdTypeEnabled(type: AdType): Boolean
    fun showInterstitial(activity: Activity?, callback: AdCallback?)
    fun showRewardedAd(activity: Activity?, callback: AdCallback?)
}

/** Result of an initialisation: error null on success. */
class InitialConfiguration(val error: String?, val manager: MediationManager)

fun interface InitializationListener {
    fun onCASInitialized(config: InitialConfiguration)
}

interface AdLoadCallback {
    fun onAdLoaded(type: AdType)
    fun onAdFailedToLoad(type: AdType, error: String?)
}

/** Settings of the SDK, see CAS.settings. */
interface AdSettings {
    var consentGranted: Boolean?
    var childDirected: Boolean?
    var timeoutSeconds: Int
    var maxRetries: Int
    var loadingMode: Int
    val taggedAudience: Int
    var excludedNetworks: MutableSet<String>
}

class ConsentFlow(val isEnabled: Boolean = true)

/** House ad shown when no network fills. */
class LastPageAdContent(
    val headline: String,
    val adText: String,
    val destinationURL: String,
    val imageURL: String,
    val iconURL: String
)

/** An error with the SDK's message for its code. */
class AdError(val code: Int) {
    /**
     * Not stored: errorMessage maps the code again on every read, and toString returns the same
     * text.
     */
    val message: String
        get() = com.cleversolutions.internal.errorMessage(code)

    override fun toString(): String = message
}
