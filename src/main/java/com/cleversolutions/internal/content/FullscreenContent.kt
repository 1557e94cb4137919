package com.cleversolutions.internal.content

import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.ChainedList
import com.cleversolutions.basement.HandlerTask
import com.cleversolutions.internal.errorString
import com.cleversolutions.internal.impl.DefaultSettings
import com.cleversolutions.internal.lastpagead.LastPageAgent
import com.cleversolutions.internal.mediation.MediationRequest
import com.cleversolutions.internal.mediation.MediationWaterfall
import com.cleversolutions.internal.runAll
import java.util.concurrent.atomic.AtomicLong

/**
 * Controller for fullscreen ad content.
 */
class FullscreenContent(
    mediation: MediationRequest,
    callback: AdCallback?
) : AbstractAdContent(mediation, callback) {

    var showingAgent: MediationAd? = null

    /**
     * Triggered when the ad display fails.
     */
    @WorkerThread
    override fun onShowFailed(agent: MediationAd, error: String) {
        super.onShowFailed(agent, error)
        // The base call runs first, so the flags are set even for content that is no longer
        // current.
        if (this != current) return // Not the content being shown

        agent.reportFailure("Show failed: $error")

        agent.setErrorState(error, -1L)

        resetState(agent)

        // A LastPage failure goes to the callback as onShowFailed; other agents hand the same
        // callback back to mediation.show.
        if (agent is LastPageAgent) {
            notifyShowFailed(0)
            requestNextAd()
        } else {
            // An empty error message produces no analytics event.
            if (error.isNotEmpty()) trackEvent("Fail:$error", agent)
            requestNextAd()
            mediation.show(null, callback, false)
        }
    }

    /**
     * Triggered when the ad is closed.
     */
    override fun onClosed(agent: MediationAd) {
        // Only the shown bit is set here: completion comes from the agent (setContentFlag), and an
        // impression not tracked yet is tracked below. It is set before this check, so content
        // that is not current still counts as shown.
        stateFlags = stateFlags or STATE_SHOWN
        if (this != current) return // Not the content being shown
        resetState(agent)

        if (mediation.type == AdType.Interstitial) {
            // Only interstitials record the close time in showingTimeStamp.
            showingTimeStamp.set(System.currentTimeMillis())
            CallbackDispatcher(callback).schedule(CallbackDispatcher.TYPE_COMPLETE, payload = Unit)
        } else if (stateFlags and STATE_COMPLETED == STATE_COMPLETED) {
            agent.logMessage("Completed")
            CallbackDispatcher(callback).schedule(CallbackDispatcher.TYPE_COMPLETE, payload = Unit)
        }

        ensureImpression(agent)
        agent.logMessage("Closed")

        trackEvent("Closed", agent)
        CallbackDispatcher(callback).schedule(CallbackDispatcher.TYPE_CLOSE, Unit)

        requestNextAd()
    }

    @WorkerThread
    fun tryShow(agent: MediationAd) {
        // Marked current before the agent is touched, so events arriving during the show pass the
        // current check.
        current = this
        showingAgent = agent
        trackEvent("TryShow", agent)
        agent.notifyAgent("Try show", true)
        agent.status = 0
        agent.contentListener = this
        // The show itself runs on the main thread; this method runs on a worker.
        AppExecutors.postOnMain(agent.ActionRunnable(13, null))
    }

    // Sends the show failed callback
    // Closes content left showing when the app is relaunched from the launcher
    fun pause() {
        showingAgent?.let { onClosed(it) }
    }

    fun notifyShowFailed(error: Int) {
        CallbackDispatcher(callback).schedule(CallbackDispatcher.TYPE_SHOW_FAIL, payload = error.errorString)
    }

    // Request next Ad
    fun requestNextAd() {
        // With loading mode 5 (manual) no new request starts; resetState reports a load failure
        // instead.
        if ((CAS.settings as DefaultSettings).loadingMode != 5) {
            mediation.resetRequestState()
            mediation.startRequest()
        }
    }

    /**
     * Resets the internal state and hides the reference.
     */
    fun resetState(agent: MediationAd?) {
        // Static showing state is cleared first, so isShowing is false before pending tasks run.
        current = null
        showingAgent = null
        timeout?.cancel()
        timeout = null
        if (agent != null) {
            agent.clearContentListener(null)
            agent.disposeSafely()
            // Container kind passed on: 2 for a waterfall, 1 otherwise.
            mediation.onUnitLoaded(agent, if (agent.manager is MediationWaterfall) 2 else 1)
        }

        // Execute all pending awaiting call-actions
        pendingTasks.runAll()

        if ((CAS.settings as DefaultSettings).loadingMode == 5) {
            // Notify load listeners that loading failed
            mediation.requestState = 3
            val error = 1001.errorString
            val listeners = mediation.manager?.loadListeners
            if (listeners != null) {
                var node = listeners.head
                while (node != null) {
                    // next is read before the call, so a listener that unlinks its own node does
                    // not end the walk; each exception is logged and the rest still run.
                    val next = node.next
                    try {
                        node.value.onAdFailedToLoad(mediation.type, error)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    node = next
                }
            }
        }
    }

    companion object ShowingState {
        /**
         * Shared across instances: at most one fullscreen content counts as showing at a time.
         */
        var current: FullscreenContent? = null
            private set

        val isShowing: Boolean
            get() = current != null

        var timeout: HandlerTask? = null

        val pendingTasks = ChainedList<Runnable>()

        val showingTimeStamp = AtomicLong(0)
    }
}
