package com.cleversolutions.internal.mediation

import com.cleversolutions.ads.mediation.MediationAd

/**
 * Hears how an agent's load ended: failed (a timeout too) or loaded.
 */
interface AdEventListener {
    fun onAgentFailedToLoad(agent: MediationAd)
    fun onAgentLoaded(agent: MediationAd)
}
