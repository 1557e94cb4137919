package com.cleversolutions.internal.mediation

import com.cleversolutions.ads.mediation.MediationAd

/**
 * Callbacks receive the ad whose load or close happened.
 */
interface AdEventListener {
    fun onAdLoaded(agent: MediationAd)
    fun onAdClosed(agent: MediationAd)
}
