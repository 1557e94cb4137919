/*
 * Answers manager calls after a failed initialisation: every format reports disabled, and every
 * show ends in a show-failed callback carrying the message for code 1004. PrefUtils derives the
 * per-manager suffix of cached settings from the manager id.
 */
package com.cleversolutions.internal

import android.app.Activity
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.internal.content.CallbackDispatcher

/** Manager of a failed initialisation: nothing is enabled, every show fails. */
class FailedManager(private val casId: String) : MediationManager {
    override fun getManagerId(): String = casId

    override fun isAdTypeEnabled(type: AdType): Boolean = false

    override fun showInterstitial(activity: Activity?, callback: AdCallback?) {
        CallbackDispatcher(callback).schedule(CallbackDispatcher.TYPE_SHOW_FAIL, payload = errorMessage(1004))
    }

    /**
     * Rewarded shows fail in the same way as interstitial shows.
     */
    override fun showRewardedAd(activity: Activity?, callback: AdCallback?) = showInterstitial(activity, callback)
}

object PrefUtils {
    /** Suffix of the settings cache file and raw resource: empty for the app's id or demo. */
    fun getPrefSuffix(manager: com.cleversolutions.internal.impl.ManagerImpl): String {
        val id = manager.getManagerId()
        // An id that is empty, "demo" or contains a dot gives an empty suffix. Other ids keep only
        // letters and digits, lowercased, so "My_App-1" becomes "myapp1".
        return if (id.isEmpty() || id == "demo" || id.contains('.')) "" else id.filter { it.isLetterOrDigit() }.lowercase()
    }
}
