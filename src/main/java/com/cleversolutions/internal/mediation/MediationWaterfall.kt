/*
 * Walks an array of mediation units slot by slot to load one ad at a time for a MediationRequest,
 * turning placeholder units into live agents through their adapters when needed. A pass runs on
 * the worker from beginRequest through run. It stops at each slot that starts a load or waits for
 * adapter initialization, and the agent's load callbacks, the timeout owner or onVerified resume
 * it. unitIndex is the shared cursor, with units.size meaning no pass is running, and priority
 * counts the passes left before processRequest asks the controller to select a winner. Unit
 * changes from initAgent and run are reported back through onAgentStateChanged.
 */
package com.cleversolutions.internal.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationAgent2
import com.cleversolutions.ads.mediation.VerifyListener
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.StateNames
import com.cleversolutions.internal.services.CoreState
import com.cleversolutions.internal.services.MediationLoader
import java.util.HashMap

class MediationWaterfall(
    override val type: AdType,
    val units: Array<MediationAgent2>,
    private var priority: Int,
    private val controller: MediationRequest
) : Runnable, VerifyListener, MediationContainer, AdEventListener {

    /**
     * Cursor of the running pass; any value at or past units.size means idle, which beginRequest
     * turns into a fresh pass from slot 0.
     */
    var unitIndex = units.size
    /**
     * Guards the single load that run starts; isOwnedBy lets load callbacks tell that agent apart
     * from others that report later.
     */
    val timeout = WeakTimeoutTask()
    /**
     * Agent currently loading for each ad unit id, so two slots sharing an id never load at once;
     * entries leave through removeActive and clear.
     */
    private val activeAgents = HashMap<String, MediationAd>()

    /**
     * Banner creation in initAgent needs this to be non-null.
     */
    override val size: AdSize?
        get() = controller.getOptions()

    private val waterfallName: String
        get() = "${controller.logTag} Waterfall"

    private fun resetUnitIndex() {
        unitIndex = units.size
    }

    /**
     * Called when a pass ends. While priority is above zero it is decremented and a new pass
     * starts, which also lowers the rank threshold in run: with priority 2 a pass skips rank 0 and
     * 1 units, after the decrement only rank 0 units. A ready agent is reported first so the
     * controller learns of it before the retry. At zero the controller picks the winner.
     */
    @WorkerThread
    private fun processRequest(request: MediationRequest) {
        // Debug trace with one character per unit, chosen from its state and readiness.
        if (CoreState.debugMode && units.isNotEmpty()) {
            buildString {
                append(controller.logTag)
                append(" Waterfall:")
                for (unit in units) {
                    append(
                        when (unit.state) {
                            0 -> if (unit.isReady()) '+' else '*'
                            1, 6 -> '_'
                            2 -> '~'
                            3 -> '-'
                            4 -> 'T'
                            7, 8 -> '>'
                            else -> '?'
                        }
                    )
                }
            }.let { Log.v("CAS", it) }
        }
        if (priority > 0) {
            priority--
            if (readyAgent != null) {
                request.onLoadSucceeded()
            }
            beginRequest(request)
        } else {
            request.selectWinner()
        }
    }

    /**
     * Listener passed to adapter.initialize in initAgent; run re-enters at the unchanged unitIndex
     * so the same slot is tried again.
     */
    override fun onVerified(agent: MediationAgent) {
        run()
    }

    /**
     * Turns the placeholder at unitIndex into a live agent. Returns false only when adapter
     * initialization is pending, telling run to stop until onVerified; every other outcome returns
     * true with the slot's state or lastError updated. A missing adapter gives state 5, an adapter
     * in another failed state just records its error, a missing activity gives state 1 again, and
     * any throw gives state 6, including the NullPointerException from a banner with null options
     * or the NoWhenBranchMatchedException for a type flag other than 1, 2 or 4.
     */
    @WorkerThread
    private fun initAgent(unitIndex: Int): Boolean {
        val unit = units[unitIndex]
        try {
            val adapter = MediationLoader.getAdapter(unit.netInfo.adUnitId)
            if (adapter == null) {
                unit.state = 5
                unit.lastError = "Adapter not found"
                return true
            } else if (!adapter.isInitialized()) {
                if (adapter.state == MediationAgent.STATE_INITIALIZING
                    || adapter.state == MediationAgent.STATE_NOT_INITIALIZED
                ) {
                    unit.lastError = "Initializing"
                    adapter.initialize(this)
                    return false
                } else {
                    unit.lastError = adapter.errorMessage ?: StateNames.getStateName(adapter.state)
                    return true
                }
            } else {
                val agent = when (type.toFlag()) {
                    1 -> adapter.initBanner(unit.netInfo, controller.getOptions()!!)
                    2 -> adapter.initInterstitial(unit.netInfo)
                    4 -> adapter.initRewarded(unit.netInfo)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The agent reports loads and failures back to this waterfall and replaces the
                // placeholder in its slot, so later passes and readyAgent see it.
                agent.loadListener = this
                agent.notifyAgent("Agent created", true)
                agent.attach(this, unit.cpm, unit.netInfo)

                units[unitIndex] = agent
                return true
            }
        } catch (e: ActivityNotFoundException) {
            onAgentLog("Init Agent delayed: $e", unit, false)
            unit.state = 1
            unit.lastError = "Wait of Activity"
            return true
        } catch (e: Throwable) {
            onAgentLog("Create failed: ${e.localizedMessage}", unit, false)
            unit.state = 6
            unit.lastError = e.localizedMessage ?: ""
            return true
        } finally {
            // Runs on every exit, including the false return, reporting whatever now occupies the
            // slot.
            onAgentStateChanged(units[unitIndex])
        }
    }

    /**
     * Advances the pass from unitIndex. Each slot either returns (a load was started, the agent is
     * already loading, an ad is ready, or initialization is pending) or is stepped over; running
     * off the end hands control to processRequest.
     */
    @WorkerThread
    override fun run() {
        // When runWhenReady takes this runnable, the request is postponed and nothing advances
        // now.
        if (CoreState.runWhenReady(this)) {
            if (CoreState.debugMode) {
                Log.println(Log.VERBOSE, "CAS", "$waterfallName Request was postponed")
            }
            return
        }
        while (unitIndex < units.size) {
            val unit = units[unitIndex]
            // Units ranked below the current priority are left for later, lower-priority passes.
            if (unit.netInfo.rank < priority) {
                unitIndex++
                continue
            }
            val floor = controller.requestFloor
            // A unit below the floor ends the whole pass, not only this slot: with floor 1.5 and
            // cpm 1.2, unitIndex is reset and processRequest runs.
            if (floor > 0.0 && unit.cpm < floor) {
                onAgentLog("Skipped with floor $floor", unit, false)
                resetUnitIndex()
                break
            }
            // A false result means the adapter is still initializing, so the walk pauses on this
            // slot.
            if (unit.state == 1 && !initAgent(unitIndex)) {
                return
            }
            // The unit may have been replaced by a created agent
            val agent = units[unitIndex] as? MediationAd
            var agentProcessed = false
            agent?.apply {
                // This agent is already loading, so the pass waits for its callback.
                if (state == 2) {
                    agentProcessed = true
                } else if (canRetry()) {
                    try {
                        // An agent that still has a content listener is passed over with a note in
                        // lastError.
                        if (contentListener != null) {
                            lastError = "Agent still visible"
                            return@apply
                        }
                        // A ready agent stops the pass and notifies the controller; no timeout is
                        // scheduled.
                        if (isReady()) {
                            controller.notifyLoaded()
                        } else {
                            val adUnitId = netInfo.adUnitId
                            val active = activeAgents[adUnitId]
                            // Another agent for the same ad unit id is loading, so this one is
                            // skipped.
                            if (active != null && active != this) {
                                lastError = "Another is already processed"
                                return@apply
                            }
                            notifyAgent("Begin request", true)
                            activeAgents[adUnitId] = this
                            // The timeout is tied to this agent; only its failed load in
                            // onAgentFailedToLoad moves the walk forward.
                            timeout.schedule(this)
                        }
                        agentProcessed = true
                    } catch (e: Throwable) {
                        // A throw leaves agentProcessed false, so the walk moves on to the next
                        // slot.
                        onLoadError(e.toString(), 0, 360000L)
                    } finally {
                        // Runs after return@apply as well, since those returns sit inside the try.
                        onAgentStateChanged(this)
                    }
                }
            }
            if (agentProcessed) {
                return
            }
            // Slots that were skipped, failed or not retryable advance the cursor.
            unitIndex++
        }
        processRequest(controller)
    }

    /**
     * With no pass running a new one starts at slot 0; during a pass the floor is raised to the
     * ready agent's revenue instead. Either way run is posted to the worker. The parameter shadows
     * the controller property and is the one that receives applyFloor.
     */
    fun beginRequest(controller: MediationRequest) {
        if (unitIndex >= units.size) {
            unitIndex = 0
            if (CoreState.debugMode) {
                Log.println(Log.VERBOSE, "CAS", "$waterfallName Begin request with priority $priority")
            }
        } else
            readyAgent?.apply { controller.applyFloor(revenue) }
        AppExecutors.postOnWorker(this)
    }

    override fun onAgentLog(message: String, unit: MediationAgent2, verbose: Boolean) {
        if (CoreState.debugMode)
            "$waterfallName [${unit.getNetworkName()}] $message".let {
                Log.println(if (verbose) Log.VERBOSE else Log.DEBUG, "CAS", it)
            }
    }

    override fun onAgentFailedToLoad(ad: MediationAd) {
        removeActive(ad)
        // Only a failure from the agent owning the timeout moves the walk; others just free their
        // activeAgents entry.
        if (timeout.isOwnedBy(ad)) {
            // Cancel current and force loading other
            timeout.cancel()
            run()
        }
    }

    /**
     * Forwards each unit change to the controller; state 8 also makes it start a request.
     */
    override fun onAgentStateChanged(unit: MediationAgent2) {
        controller.onUnitLoaded(unit, 2)
        if (unit.state == 8) {
            controller.startRequest()
        }
    }

    override fun onAgentWarning(message: String, unit: MediationAgent2) {
        Log.println(Log.WARN, "CAS", "$waterfallName [${unit.getNetworkName()}] $message")
    }

    /**
     * First unit in array order that is a ready MediationAd. Offline, only cacheable ads qualify;
     * a ready non-cacheable one is logged and the scan goes on, so null can come back while ads
     * are loaded.
     */
    val readyAgent: MediationAd?
        get() {
            val canWork = CoreState.connectivity.isConnected()
            for (unit in units) {
                if (unit is MediationAd && unit.isReady()) {
                    if (canWork || unit.isCacheable()) {
                        return unit
                    } else
                        unit.logMessage("Ready but show are not allowed without network connection")
                }
            }
            return null
        }

    override fun onAgentLoaded(agent: MediationAd) {
        removeActive(agent)
        if (timeout.isOwnedBy(agent)) {
            timeout.cancel()
        }
        // A loaded ad raises the floor to its revenue. A running pass is abandoned and a new one
        // starts, which uses up one priority level.
        controller.applyFloor(agent.revenue)
        // With no pass running the loaded ad goes straight to the controller, leaving priority
        // untouched.
        if (unitIndex < units.size) {
            resetUnitIndex()
            processRequest(controller)
        } else
            controller.onLoadSucceeded()
    }

    /** Puts a placeholder back in the slot of an agent taken out for showing. */
    fun freeAgent(index: Int) {
        val agent = units[index]
        // Dropping the activeAgents entry keeps it from blocking other agents with the same ad
        // unit id.
        if (agent is MediationAd) removeActive(agent)
        // The placeholder keeps netInfo and cpm so the rank and floor checks in run still apply to
        // this slot.
        units[index] = FixedPriceMediation(agent.netInfo, agent.cpm)
    }

    /**
     * Ends any pass and forgets which agents are loading.
     */
    fun clear() {
        activeAgents.clear()
        resetUnitIndex()
    }

    @WorkerThread
    private fun removeActive(agent: MediationAd) {
        // Removes the entry only if it maps to this very agent, leaving another agent registered
        // under the same id alone.
        if (activeAgents.isNotEmpty()) {
            val adUnitId = agent.netInfo.adUnitId
            if (activeAgents[adUnitId] == agent) {
                activeAgents.remove(adUnitId)
            }
        }
    }

    override val context: Context?
        get() = controller.weakContext
}
