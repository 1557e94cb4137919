/*
 * Ties a view ad agent to content that has no user callback. Construction registers this content
 * as the agent's content listener. A click first makes sure an impression is counted. hideView
 * pauses the agent and empties its banner container on the main thread. release detaches both
 * listeners, then hands the final cleanup to the worker thread.
 */
package com.cleversolutions.internal.content

import android.view.View
import androidx.annotation.MainThread
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.impl.BannerViewImpl
import com.cleversolutions.internal.mediation.MediationRequest

/**
 * Content controller for a view ad agent.
 */
class HiddenAgentContent(
    val agent: ViewAdBase,
    mediation: MediationRequest
) : AbstractAdContent(mediation, callback = null) {

    init {
        agent.contentListener = this
    }

    override fun onClick(clickedAgent: MediationAd) {
        // If no impression has been tracked yet, one is tracked here, so a click is not reported
        // without an impression.
        ensureImpression(agent)
        super.onClick(clickedAgent)
    }

    /**
     * Pauses the ad agent, hides its view and clears the container.
     */
    @MainThread
    fun hideView(container: BannerViewImpl) {
        val adView = agent.getAdView()
        // A view that is already GONE was hidden by an earlier call, so nothing happens. A missing
        // view still gets the pause, so the agent is notified.
        if (adView == null || adView.visibility != View.GONE) {
            try {
                agent.notifyAgent("Hidden agent", forced = true)
                agent.onViewHidden()
            } catch (e: Throwable) {
                agent.reportFailure("Exception on pause: $e")
            }
        } else {
            // Already hidden
            return
        }

        // Hide and remove view
        agent.getAdView()?.visibility = View.GONE
        try {
            container.removeAllViewsInLayout()
        } catch (e: Throwable) {
            agent.reportFailure("Remove all child: $e")
        }
    }

    /**
     * Releases content and all associated resources.
     */
    @MainThread
    fun release() {
        callback = null // Disconnect from callback
        agent.clearLoadListener(holder = null)
        agent.clearContentListener(holder = null)

        AppExecutors.workerHandler.post(ContentRunnable(this, 0))
    }
}
