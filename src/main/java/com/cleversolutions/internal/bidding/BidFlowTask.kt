/*
 * Walks a bid request's units in list order and starts the next network step each one needs. It
 * pauses on a unit still awaiting a bid, initializes an adapter that is not ready, or asks an
 * initialized adapter for a bid. Each pause returns from run, and onVerified posts this same task
 * back to the worker handler when an adapter it started reports back. Units that already hold a
 * bid pass their price to the controller as the walk goes by. When the walk reaches the end and
 * this task is still the request's pending task, the controller selects the winner.
 */
package com.cleversolutions.internal.bidding

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.VerifyListener
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.StateNames
import com.cleversolutions.internal.services.CoreState
import com.cleversolutions.internal.services.MediationLoader

/**
 * A null request turns run into a no-op, so clearing it stops any re-posted walk.
 */
class BidFlowTask(
    @JvmField var request: BidManager?,
    context: Context
) : Runnable, VerifyListener {

    /**
     * One builder serves every bid this task starts, and while its isActive flag is set, run
     * returns without walking.
     */
    @JvmField
    val bidder = BidRequestBuilder(context)
    /**
     * Filled only in debug mode and emptied by flushLog, so each printed block covers the steps
     * since the previous flush.
     */
    @JvmField
    val log = StringBuilder()

    /**
     * Appends one line per unit with the network name and the step text, and does nothing outside
     * debug mode.
     */
    fun logItem(unit: BidAgent, text: String) {
        if (CoreState.debugMode) {
            log.append(" - ").append(unit.getNetworkName()).append("\t: ").append(text).append('\n')
        }
    }

    /**
     * Prints the buffered steps under the request's bidding name, then empties the buffer; every
     * pause calls it first so the steps are printed before run returns.
     */
    fun flushLog(request: BidManager) {
        if (CoreState.debugMode) {
            val biddingName = request.biddingName
            if (CoreState.debugMode) {
                Log.println(
                    Log.VERBOSE,
                    TAG, biddingName + " " + log.toString()
                )
            }
            log.setLength(0)
        }
    }

    @WorkerThread
    override fun onVerified(network: MediationAgent) {
        // Posts run rather than calling it, so the walk restarts from the first unit on the worker
        // thread.
        AppExecutors.workerHandler.post(this)
    }

    @WorkerThread
    override fun run() {
        val request = request ?: return
        // A true result means the flow is postponed, as the log says, and this call does nothing
        // more.
        if (CoreState.runWhenReady(this)) {
            if (CoreState.debugMode) {
                Log.println(
                    Log.VERBOSE,
                    TAG, "${request.biddingName} Flow was postponed."
                )
            }
            return
        }
        if (bidder.isActive) {
            if (CoreState.debugMode) {
                Log.println(
                    Log.VERBOSE,
                    TAG, "${request.biddingName} Flow is already running"
                )
            }
            return
        }
        if (CoreState.debugMode) log.append("Flow state").append('\n')
        // The first unit that needs a network step ends the walk, so earlier units in the list are
        // always handled first.
        for (unit in request.units) {
            when {
                // A unit in state 2 is still waiting for its bid response, so no unit after it is
                // visited.
                unit.state == 2 -> {
                    logItem(unit, "[PAUSED] Wait of bid response")
                    flushLog(request)
                    return
                }
                // Units inside their retry delay are skipped without any network call.
                !unit.canRetry() -> {
                    logItem(unit, "Delay has not yet passed")
                }
                unit.isReady() -> {
                    logItem(unit, "Bid already received")
                    // The ready bid's price goes to the controller's applyFloor before later units
                    // ask for their bids.
                    val price = unit.getBidPrice()
                    this.request?.controller?.applyFloor(price)
                }
                else -> {
                    // A network with no adapter is skipped silently and gets no onUnitLoaded call.
                    val adapter = MediationLoader.getAdapter(unit.getNetworkName())
                    if (adapter != null) {
                        try {
                            when {
                                adapter.isInitialized() -> {
                                    logItem(unit, "[PAUSED] Begin call bid")
                                    flushLog(request)
                                    // Links the unit back to this task's request before its bid
                                    // starts.
                                    unit.manager = this.request
                                    // The floor is copied before bindAgent and requestBid, so the
                                    // bid carries the controller's current floor.
                                    bidder.bidFloor = request.controller.requestFloor
                                    bidder.schedule(unit)
                                    unit.requestBid(bidder)
                                    return
                                }
                                // Both states hand this task to initialize as the listener, so
                                // onVerified resumes the walk; state 1 and lastError mark the unit
                                // while it waits.
                                adapter.state == MediationAgent.STATE_INITIALIZING
                                        || adapter.state == MediationAgent.STATE_NOT_INITIALIZED -> {
                                    logItem(unit, "[PAUSED] Wait of initialize network")
                                    flushLog(request)
                                    unit.lastError = "Initialize"
                                    unit.state = 1
                                    adapter.initialize(this)
                                    return
                                }
                                else -> {
                                    logItem(unit, "Initialization error: " + adapter.errorMessage)
                                    // With no error message the adapter's state name is stored
                                    // instead, and the walk moves on to the next unit.
                                    unit.lastError = adapter.errorMessage ?: StateNames.getStateName(adapter.state)
                                }
                            }
                        } catch (e: Throwable) {
                            // Any throw from the adapter calls becomes a warning plus a load error
                            // on the unit, and the walk continues.
                            val error = e.toString()
                            request.onAgentWarning(error, unit)
                            unit.onLoadError(error, 0, 360000L)
                        } finally {
                            // This runs on every exit from the try, including both returns above,
                            // so each unit that reached an adapter is reported to onUnitLoaded.
                            request.controller.onUnitLoaded(unit, 1)
                        }
                    }
                }
            }
        }
        flushLog(request)
        // When another task is now pending, only a mismatch is logged and no winner is selected.
        if (this == request.pendingTask) {
            request.pendingTask = null
            request.controller.selectWinner()
        } else {
            if (CoreState.debugMode) {
                Log.println(
                    Log.VERBOSE,
                    TAG, "${request.biddingName} Request Task mismatch"
                )
            }
        }
    }

    private companion object {
        const val TAG = "CAS"
    }
}
