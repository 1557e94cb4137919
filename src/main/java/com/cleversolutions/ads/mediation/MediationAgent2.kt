package com.cleversolutions.ads.mediation

import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.internal.PropertyDelegate
import com.cleversolutions.internal.StateNames
import com.cleversolutions.internal.mediation.MediationContainer
import com.cleversolutions.internal.services.CoreState
import com.cleversolutions.internal.services.MediationLoader

/**
 * Base class for creating AdAgents for Ad Manager
 * @param netInfo data from server to initializing adapter
 */
abstract class MediationAgent2(
        open var netInfo: NetInfo
) : AdAgent {

    /**
     * Internal binding Ad Manager
     */
    internal var manager: MediationContainer? by PropertyDelegate(null)

    /**
     * State of agent layer:
     * 0 = ready to use.
     * 2 = busy, used in loading
     * 3 = failed, waiting for retry time
     * 4 = not supported
     */
    var state = 0

    var loadCount = 0

    /**
     * Retry delay in milliseconds until next try to load.
     */
    var retryDelay = StateNames.initialDelay(CAS.settings)

    /**
     * Time when agent state become not ready, in milliseconds.
     * if value > current timestamp than agent is not ready
     */
    var retryTime = 0L

    /**
     * Last error message of current state.
     */
    var lastError = ""

    /**
     * Network Name of ad loaded by this mediation Agent
     */
    override fun getNetworkName(): String {
        return netInfo.networkName
    }

    /**
     * Ad Unit Identifier
     */
    override fun getAdUnitId(): String {
        return netInfo.adUnitId
    }

    /**
     * Content Level, not set by default
     */
    override fun getAdContentLevel(): String? {
        return null
    }

    /**
     * Ad Unit Type loaded by this Agent
     */
    open fun getAdType(): AdType {
        return manager?.type ?: AdType.None
    }

    /**
     * Version of the adapter for this network, or empty
     */
    override fun getVersion(): String {
        return try {
            // Any failure while looking up the adapter is reported as an empty version.
            MediationLoader.getAdapter(getNetworkName())?.getVersionAndVerify() ?: ""
        } catch (throwable: Throwable) {
            ""
        }
    }

    /**
     * Milliseconds passed since retry time, or 0 when it is not set
     */
    internal fun getTimeSinceFail(): Long {
        // After markLoading this is the time since loading began. While retryTime is in the future
        // after setErrorState, it is negative.
        return if (retryTime > 0) System.currentTimeMillis() - retryTime else 0L
    }

    /**
     * Revenue of all impressions so far in USD: the core state's micros divided by one million
     */
    fun getLifetimeRevenue(): Double {
        return CoreState.impressionRevenue / 1_000_000.0
    }

    /**
     * Returns whether this Agent is supported (state less then 4)
     * and retry time is reached
     */
    internal open fun canRetry(): Boolean {
        // Only state 4 is excluded outright. Every other state depends on retryTime alone.
        return state < 4 && retryTime < System.currentTimeMillis()
    }

    /**
     * Mark state agent like currently load ad
     */
    @WorkerThread
    open fun markLoading() {
        state = 2
        lastError = ""
        // Records when loading started, which getTimeSinceFail reads.
        retryTime = System.currentTimeMillis()
    }

    /**
     * Set error state with retry timeout.
     * Zero timeout resets the state, negative timeout uses growing retry delay.
     */
    @WorkerThread
    open fun setErrorState(errorMessage: String, timeout: Long) {
        // Zero clears state and retryTime but leaves lastError as it was.
        if (timeout == 0L) {
            state = 0
            retryTime = 0L
            return
        }
        lastError = errorMessage
        state = 3
        if (timeout < 0) {
            val currentTime = System.currentTimeMillis()
            // The current delay is applied first, then grown by a fifth (integer division) and
            // capped at 300000 ms. For example, 10000 gives the next delays 12000 and then 14400.
            retryTime = currentTime + retryDelay
            val newDelay = (retryDelay / 5) + retryDelay
            retryDelay = minOf(newDelay, 300000L)
        } else {
            retryTime = System.currentTimeMillis() + timeout
        }
    }

    /**
     * Mark Agent as not supported
     */
    @WorkerThread
    open fun markBlocked() {
        state = 4
    }

    /**
     * Called on loading fail
     */
    @WorkerThread
    open fun onLoadError(message: String, code: Int, suggestedRetryDelay: Long) {
        setErrorState(message,
            when (code) {
                // These codes override the suggested delay: code 2 waits 10 s, and codes 6 and
                // 1004 wait 6 min. Other codes pass the suggested delay on, so 0 resets the state
                // and a negative value uses the growing delay.
                2 -> 10000L
                6 -> 360000L
                1004 -> 360000L
                else -> suggestedRetryDelay
            })
    }
}
