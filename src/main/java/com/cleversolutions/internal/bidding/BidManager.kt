/*
 * Finishes a bidding round for one ad type. Bid responses are reported to the controller and wake
 * the pending flow task. The best ready unit is chosen by price, and the winner gets a win notice
 * at a clearing price derived from the other bids, after which loadContent loads its content. Load
 * results come back through onAgentLoaded or onAgentFailedToLoad, which cancel the loader, detach
 * the listener and tell the controller. On success every other ready unit gets a loss notice.
 * These steps run on the worker thread.
 */
package com.cleversolutions.internal.bidding

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidListener
import com.cleversolutions.ads.bidding.BidResult
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent2
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.mediation.AdEventListener
import com.cleversolutions.internal.mediation.MediationContainer
import com.cleversolutions.internal.mediation.MediationRequest
import com.cleversolutions.internal.mediation.WeakTimeoutTask
import com.cleversolutions.internal.services.CoreState
import org.json.JSONObject

/**
 * Coordinates the bid units of one ad type for its controller; the winner's content reports back
 * through the MediationAd callbacks.
 */
class BidManager(
    override val type: AdType,
    val units: Array<BidAgent>,
    val controller: MediationRequest
) : MediationContainer, AdEventListener {

    override val size: AdSize?
        get() = controller.getOptions()

    /**
     * The flow task waiting for bid responses, if any; onBidResponse posts it to the worker
     * handler again each time a unit answers.
     */
    var pendingTask: BidFlowTask? = null
    /**
     * Timeout holder for content loading: loadContent hands it a loading agent, and every load
     * result or failure cancels it.
     */
    var loader = WeakTimeoutTask()

    /**
     * Outside debug mode nothing prints; verbose lines use VERBOSE and the rest DEBUG, each
     * prefixed with the bidding name and the unit's ad unit id.
     */
    override fun onAgentLog(message: String, unit: MediationAgent2, verbose: Boolean) {
        if (CoreState.debugMode)
            Log.println(
                if (verbose) Log.VERBOSE else Log.DEBUG,
                "CAS", biddingName + " [" + unit.getAdUnitId() + "] " + message
            )
    }

    /**
     * Any agent state change is forwarded to the controller as a unit load, with the same argument
     * 1 that onBidResponse passes.
     */
    override fun onAgentStateChanged(unit: MediationAgent2) {
        controller.onUnitLoaded(unit, 1)
    }

    override fun onAgentWarning(message: String, unit: MediationAgent2) {
        Log.println(Log.WARN, "CAS", biddingName + " [" + unit.getAdUnitId() + "] " + message)
    }

    override val context: Context?
        get() = controller.weakContext

    @WorkerThread
    override fun onAgentFailedToLoad(ad: MediationAd)  {
        if (CoreState.debugMode)
            Log.println(
                Log.DEBUG,
                "CAS",
                biddingName + " [" + ad.getAdUnitId() + "] " +
                        "Winner content failed to load: " + ad.lastError
            )
        // loader is cancelled and the ad's listener cleared before the unit is updated.
        loader.cancel()
        ad.clearLoadListener(null)
        findUnit(ad)?.let {
            // In state 4 the ad's listener goes back to the unit and the unit is marked blocked;
            // in any other state the unit records the ad's last error and status through
            // onLoadError. An ad that matches no unit skips both.
            if (ad.state == 4) {
                ad.loadListener = it
                it.markBlocked()
            } else {
                it.onLoadError(ad.lastError, ad.status, 360000L)
            }
        }
        // The controller is told in every case, matched unit or not, so the request can move on.
        controller.notifyLoaded()
    }

    @WorkerThread
    override fun onAgentLoaded(ad: MediationAd) {
        if (CoreState.debugMode)
            Log.println(
                Log.DEBUG,
                "CAS",
                biddingName + " [" + ad.getAdUnitId() + "] " + "Winner content loaded"
            )
        loader.cancel()
        ad.clearLoadListener(null)
        // The winner's own bid price goes into the loss notices sent to every other ready unit.
        findUnit(ad)?.let { unit ->
            sendLossNotice(unit, BidResult(102, unit.getBidPrice(), unit.getAdUnitId()))
        }
        controller.onLoadSucceeded()
    }

    /**
     * Matches on each unit's current agent by equals; a unit with no agent attached never matches.
     */
    fun findUnit(ad: MediationAd): BidAgent? {
        for (unit in units) {
            if (unit.agent == ad) return unit
        }
        return null
    }

    /**
     * Returns the ready unit with the highest bidPrice, or null when none is ready. On a tie the
     * later unit wins, since only a strictly higher price keeps the current best.
     */
    fun findBestUnit(): BidAgent? {
        var bestUnit: BidAgent? = null
        for (candidate in units) {
            // For ready units priced 1.0, 2.0 and 2.0 the third wins; a unit that is not ready is
            // skipped however high its price.
            if (candidate.isReady() && bestUnit.let { it == null || !(it.getBidPrice() > candidate.getBidPrice()) })
                bestUnit = candidate
        }
        return bestUnit
    }

    @WorkerThread
    fun onBidResponse(unit: BidAgent) {
        // Every response is reported first, even one that arrives after the flow has moved on.
        controller.onUnitLoaded(unit, 1)

        // With no pending flow task, nothing more happens. Otherwise the task is posted again; if
        // its bidder belongs to this unit that bidder is cancelled, and any other response is only
        // logged as stale in debug mode.
        pendingTask?.let {
            AppExecutors.workerHandler.post(it)
            if (it.bidder.isOwnedBy(unit)) {
                it.bidder.cancel()
            } else {
                it.request?.let { request ->
                    if (CoreState.debugMode) {
                        Log.println(
                                Log.VERBOSE, "CAS",
                                "${request.biddingName} [${unit.getAdUnitId()}] Bid response is not actual"
                        )
                    }
                }
            }
        }
    }

    val biddingName: String
        get() = controller.logTag + " Bidding"

    @WorkerThread
    fun sendWinNotice(winner: BidAgent, price: Double) {

        // Example: winner 2.0, other bids 1.5 and 3.0, price 1.0 give 1.5; 3.0 is skipped because
        // it is not below the winner.
        var clearingPrice = price
        // Raise to the highest other bid that is still below the winner's bid
        for (candidate in units) {
            if (candidate != winner && clearingPrice < candidate.getBidPrice()
                && candidate.getBidPrice() < winner.getBidPrice()) {
                clearingPrice = candidate.getBidPrice()
            }
        }

        // With no usable price or lower bid, 80% of the winner's bid is used, so 2.0 gives 1.6.
        if (clearingPrice < 0.0001) {
            clearingPrice = winner.getBidPrice() * 0.8
        }

        if (CoreState.debugMode) {
            Log.println(
                Log.VERBOSE,
                "CAS",
                biddingName + " [" + winner.getAdUnitId() + "] " +
                        "Send Win notice, clearing price: " + CoreState.formatForPrice.format(clearingPrice)
            )
        }
        // Content loads after the notice whether the notice succeeds or fails.
        winner.sendWinUrl(clearingPrice, object : BidListener {
            override fun onError(error: BidError) {
                this@BidManager.onAgentWarning(
                        "Failed Win notice: ${error.filters as String} Code: ${error.maxDepth }",
                        winner
                )
                loadContent(this@BidManager, winner)
            }

            override fun onResponse(response: JSONObject) {
                if (CoreState.debugMode) {
                    Log.println(
                            Log.VERBOSE,
                            "CAS",
                            biddingName + " [" + winner.getAdUnitId() + "] " + "Response Win notice"
                    )
                }
                loadContent(this@BidManager, winner)
            }
        })
    }

    @WorkerThread
    fun sendLossNotice(bidAgent: BidAgent?, result: BidResult) {
        // The log line is built regardless of debug mode but printed only in it.
        val sb = StringBuilder("Send Loss notice, clearing price ")
        // The header shows the result's price; when called from onAgentLoaded, this is the
        // winner's own bid.
        sb.append(CoreState.formatForPrice.format(result.price)).append(":")
        for (unit in units) {
            // A unit that throws is reported and does not stop notices to the rest.
            try {
                // The unit passed as bidAgent and units that are not ready get no notice; passing
                // null notifies every ready unit.
                if (unit != bidAgent && unit.isReady()) {
                    sb.append(" ")
                    sb.append(unit.getAdUnitId())
                    unit.sendLossUrl(result)
                }
            } catch (t: Throwable) {
                this.onAgentWarning("Send Loss notice failed: $t", unit)
            }
        }

        if (CoreState.debugMode) {
            Log.println(Log.VERBOSE, "CAS", biddingName + " " + sb.toString())
        }
    }

    companion object {

        /**
         * Reuses the unit's agent or creates one, attaches it and makes the manager its load
         * listener, then acts on the agent's state. In state 2 it waits for the running load. A
         * ready agent reports success at once through onAgentLoaded. Any other state hands the
         * agent to the loader.
         */
        @JvmStatic
        fun loadContent(manager: BidManager, unit: BidAgent) {
            try {
                var agent = unit.agent
                if (agent == null) {
                    agent = unit.createAgent()
                }
                unit.attachAgent(agent, manager)
                agent.loadListener = manager
                // No new load starts here; the result arrives later through the listener set just
                // above.
                if (agent.state == 2) {
                    if (CoreState.debugMode) {
                        Log.println(
                            Log.VERBOSE,
                            "CAS",
                            manager.biddingName + " [" + unit.getAdUnitId() + "] " +
                                    "Wait of Ad content loaded"
                        )
                    }
                } else if (agent.isReady()) {
                    if (CoreState.debugMode) {
                        Log.println(
                                Log.VERBOSE, "CAS",
                                "${manager.biddingName} [${unit.getAdUnitId() }] Ready to present Ad content"
                        )
                    }
                    // Called directly, so the loss notices and the controller's success both
                    // happen inside this call.
                    manager.onAgentLoaded(agent)
                } else {
                    if (CoreState.debugMode) {
                        Log.println(
                                Log.VERBOSE,
                                "CAS",
                                manager.biddingName + " [" + unit.getAdUnitId() + "] " + "Begin load Ad content"
                        )
                    }
                    // The agent goes to the loader's schedule; either load callback cancels the
                    // loader again.
                    manager.loader.run { schedule(agent) }
                }
            } catch (t: Throwable) {
                // Any throw, including from createAgent, records a load error on the unit and
                // still notifies the controller, so the request does not stall.
                manager.onAgentWarning("Load content failed: $t", unit)
                manager.loader.run { cancel() }
                unit.onLoadError(t.toString(), 0, 360000L)
                manager.controller.onUnitLoaded(unit, 1)
                manager.controller.notifyLoaded()
            }

        }
    }
}
