package com.cleversolutions.ads.mediation

import androidx.annotation.WorkerThread

/**
 * Listener for awaiting the completion of adapter setup
 */
internal interface VerifyListener {

    /**
     * Called when adapter finish setup
     */
    @WorkerThread
    fun onVerified(network: MediationAgent)
}
