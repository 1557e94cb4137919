package com.cleversolutions.internal.content

import android.os.Bundle
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.RevenueCallback
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.internal.mediation.MediationRequest
import com.cleversolutions.internal.services.CoreState
import kotlin.math.roundToLong

/**
 * Base abstract controller that coordinates callbacks,
 * impression tracking, and analytics reporting for an ad.
 */
abstract class AbstractAdContent(val mediation: MediationRequest, var callback: AdCallback?) {

    /**
     * Bitmask flags representing the lifecycle state of this content.
     * Bit 0 (1): Shown.
     * Bit 1 (2): Impression tracked.
     * Bit 2 (4): Completed.
     */
    var stateFlags = 0

    /**
     * Triggered when the ad display fails.
     */
    @WorkerThread
    open fun onShowFailed(agent: MediationAd, error: String) {
        // Assigns all three bits at once, so after a failed show both onShown and trackImpression
        // return early.
        stateFlags = STATE_SHOWN or STATE_IMPRESSION or STATE_COMPLETED
    }

    /**
     * Triggered when the ad is clicked.
     */
    open fun onClick(clickedAgent: MediationAd) {
        clickedAgent.logMessage("Click")
        trackEvent("Click", clickedAgent)
        CallbackDispatcher(callback).schedule(CallbackDispatcher.TYPE_CLICK, Unit)
    }

    /**
     * Triggered when the ad is closed by the user or automatically.
     */
    open fun onClosed(agent: MediationAd) {
        // Keeps existing bits and adds all three; after close, onShown and trackImpression both
        // return early.
        stateFlags = stateFlags or STATE_SHOWN or STATE_IMPRESSION or STATE_COMPLETED
    }

    /**
     * Ensures that an impression is tracked if it wasn't previously tracked.
     */
    fun ensureImpression(agent: MediationAd) {
        // Infix and binds tighter than !=, so this tests only the impression bit.
        if (stateFlags and STATE_IMPRESSION != STATE_IMPRESSION) {
            // Worked number: agent.revenue 2.5 gives an impression revenue of 0.0025.
            trackImpression(agent, agent.revenue / 1000.0, agent.priceAccuracy)
        }
    }

    /**
     * Tracks that the ad was shown, together with the impression when it was not tracked yet.
     */
    fun onShown(agent: MediationAd) {
        // Prevent double shown tracking
        if (stateFlags and STATE_SHOWN == STATE_SHOWN) return
        // The shown bit is set before any callback is scheduled, so a repeated call returns at the
        // check above.
        stateFlags = stateFlags or STATE_SHOWN

        val data = ImpressionData(agent, agent.revenue / 1000.0, agent.priceAccuracy)
        val creativeId = data.creativeId
        if (creativeId != null) {
            agent.logMessage("Shown creative: $creativeId")
        } else {
            agent.logMessage("Shown")
        }

        val dispatcher = CallbackDispatcher(callback)

        // Ads shown from cache, or already counted, send only onShown; otherwise onShown and
        // onPaid go out together.
        if (!agent.useCache &&
            stateFlags and STATE_IMPRESSION != STATE_IMPRESSION
        ) {
            stateFlags = stateFlags or STATE_IMPRESSION

            agent.logMessage(
                "Impression: " + CoreState.formatForPrice
                    .format(data.revenue)
            )
            data.recordImpression(agent.context)

            dispatcher.schedule(CallbackDispatcher.TYPE_SHOWN_IMPRESSION, data)
        } else {
            dispatcher.schedule(CallbackDispatcher.TYPE_SHOWN, data)
        }
    }

    /**
     * Tracks the ad impression once.
     */
    fun trackImpression(
        agent: MediationAd,
        impressionRevenue: Double,
        priceAccuracy: Int
    ) {
        // Skip if already tracked
        if (stateFlags and STATE_IMPRESSION == STATE_IMPRESSION) return
        // The bit is set before recording, so a later call skips even if recording goes wrong.
        stateFlags = stateFlags or STATE_IMPRESSION

        val data = ImpressionData(agent, impressionRevenue, priceAccuracy)

        agent.logMessage("Impression: " + CoreState.formatForPrice.format(data.revenue))

        data.recordImpression(agent.context)
        val cb = callback
        // onPaid is sent only when the callback implements RevenueCallback; a plain AdCallback
        // gets nothing here.
        if (cb is RevenueCallback) {
            CallbackDispatcher(cb).schedule(CallbackDispatcher.TYPE_PAID, data)
        }
    }

    /**
     * Analytic Event Logging.
     */
    fun trackEvent(action: String, agent: MediationAd) {
        // Skips only when testAdMode is exactly true; null and false both continue.
        if (CoreState.testAdMode == true) return
        if (agent.adSource.isEmpty()) return

        val manager = this.mediation.manager ?: return
        val sessionWaterfall = manager.settings.waterfallName
        val analytics = CoreState.analytics

        // One settings bit gates each source kind; the first match wins, so a LastPage view ad
        // needs bit 4, not 2.
        val flag = when {
            agent.adSource == "LastPage" -> 4
            agent is ViewAdBase -> 2
            else -> 1
        }

        if (analytics.flags and flag != flag) return

        val bundle = Bundle()

        val containerType = agent.manager?.type ?: AdType.None
        bundle.putString("ad", containerType.name)
        bundle.putString("action", action)
        bundle.putString("adapter", agent.adapter)

        if (action == "TryShow") {
            try {
                // Price accuracy 2 always reports price 0, matching the zero revenue ImpressionData
                // gives it.
                if (agent.priceAccuracy == 2) {
                    bundle.putLong("price", 0L)
                } else {
                    // Worked number: revenue 2.5 gives price 2500.
                    bundle.putLong("price", (agent.revenue * 1000.0).roundToLong())
                }
            } catch (e: Throwable) {
                Log.e("CAS", "Analytics cpm failed: " + e.javaClass.name, e)
            }
        }

        // An empty waterfall name is left out of the event.
        if (sessionWaterfall != null && sessionWaterfall.isNotEmpty()) {
            bundle.putString("waterfall", sessionWaterfall)
        }
        analytics.sendEvent("PSV_AdEvent", bundle)
    }

    companion object Constants {
        const val STATE_SHOWN = 1
        const val STATE_IMPRESSION = 2
        const val STATE_COMPLETED = 4
    }
}
