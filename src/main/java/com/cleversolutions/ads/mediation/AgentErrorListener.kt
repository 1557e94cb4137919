package com.cleversolutions.ads.mediation

/**
 * Told when an agent enters an error state, together with its code.
 */
interface AgentErrorListener {

    /**
     * Called when agent has an error state
     * @param code error code
     */
    fun onAgentError(
        agent: MediationAgent2,
        code: Int
    )
}
