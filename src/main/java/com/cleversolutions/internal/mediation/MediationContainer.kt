package com.cleversolutions.internal.mediation

import android.content.Context
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.MediationAgent2

/**
 * Hears its agents: their log lines, warnings and state changes. The context may be null, so
 * callers must check it.
 */
interface MediationContainer {
    val size: AdSize?
    val type: AdType
    fun onAgentLog(message: String, agent: MediationAgent2, verbose: Boolean)
    fun onAgentStateChanged(agent: MediationAgent2)
    fun onAgentWarning(message: String, agent: MediationAgent2)
    val context: Context?
}
