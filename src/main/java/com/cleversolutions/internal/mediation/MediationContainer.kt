package com.cleversolutions.internal.mediation

import android.content.Context
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.MediationAgent2

/**
 * Receives per-agent load results. The context may be null, so callers must check it.
 */
interface MediationContainer {
    val size: AdSize?
    val type: AdType
    fun onAdReady(id: String, agent: MediationAgent2, isAdAvailable: Boolean)
    fun onAdFailed(agent: MediationAgent2)
    fun onAdError(id: String, agent: MediationAgent2)
    val context: Context?
}
