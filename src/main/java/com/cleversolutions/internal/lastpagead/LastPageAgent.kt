/*
 * Mediation ad that is always ready and reports loaded as soon as loading starts; it shows its
 * content through LastPageActivity. doShow places this agent in the shared
 * JsonExceptions.lastPageAgent slot, and the activity reads that slot when it is constructed. The
 * slot is cleared if starting the activity fails and also on dispose.
 */
package com.cleversolutions.internal.lastpagead

import android.content.Intent
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.internal.mediation.MediationContainer
import com.cleversolutions.internal.mediation.NetworkInfo
import com.cleversolutions.internal.services.CoreState
import util.JsonExceptions

class LastPageAgent(
    val content: LastPageAdContent?,
    mediator: MediationContainer
) : MediationAd() {

    init {
        // The label records whether a connection existed when the agent was created.
        val networkType = if (CoreState.connectivity.isConnected()) {
            "WithNet"
        } else {
            "NoNet"
        }
        attach(mediator, 0.0, NetworkInfo("LastPage", networkType, 12))
        priceAccuracy = 2
    }

    override fun dispose() {
        super.dispose()
        JsonExceptions.lastPageAgent = null
    }

    override fun isReady(): Boolean = true

    override fun doLoad() {
        onAdLoaded()
    }

    override fun doShow() {
        try {
            val activity = activity.apply {
                // The slot must be filled before startActivity, because LastPageActivity reads it
                // in its field initializer.
                JsonExceptions.lastPageAgent = this@LastPageAgent
            }
            activity.startActivity(Intent(activity, LastPageActivity::class.java))
        } catch (t: Throwable) {
            // On failure, clearing the slot keeps a later activity from picking up an agent whose
            // show already failed.
            JsonExceptions.lastPageAgent = null
            showFailed(t.toString())
        }
    }

    override fun getVersion(): String = ""
}
