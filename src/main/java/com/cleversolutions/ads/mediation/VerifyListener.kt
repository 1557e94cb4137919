package com.cleversolutions.ads.mediation

import androidx.annotation.WorkerThread

/**
 * Listener for awaiting the completion of adapter setup
 */
interface VerifyListener {

    /**
     * Called when adapter finish setup
     */
    @WorkerThread
    fun onVerified(network: MediationAgent)
}
