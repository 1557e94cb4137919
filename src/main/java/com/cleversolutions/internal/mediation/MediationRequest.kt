/*
 * Builds and drives one ad load for a single ad type. The constructor pairs remote networks with
 * their floors and sorts them by floor. Adapters that can bid become BidAgent units under a
 * BidManager, and the rest become FixedPriceMediation units in a MediationWaterfall; both groups
 * hold this request. startRequest posts a BidFlowTask and begins the waterfall. When both sides
 * are idle, selectWinner sends a win or loss notice and reports success or failure to the
 * manager's load listeners. Failures schedule retries unless loadingMode is 5. show and
 * pollReadyAgent hand out the best-priced ready ad, and dispose tears everything down on the
 * worker thread.
 */
package com.cleversolutions.internal.mediation

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.annotation.WorkerThread

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.bidding.BidResult
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.AgentErrorListener
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationAgent2
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.HandlerTask
import com.cleversolutions.internal.PropertyDelegate
import com.cleversolutions.internal.MediationData
import com.cleversolutions.internal.autoRequestDelay
import com.cleversolutions.internal.bidding.BidFlowTask
import com.cleversolutions.internal.bidding.BidManager
import com.cleversolutions.internal.bidding.CrossMediationBid
import com.cleversolutions.internal.content.FullscreenContent
import com.cleversolutions.internal.errorString
import com.cleversolutions.internal.impl.ManagerImpl
import com.cleversolutions.internal.impl.DefaultSettings
import com.cleversolutions.internal.lastpagead.LastPageAgent
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.CoreState
import com.cleversolutions.internal.services.MediationLoader

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * fs is matched to remoteData.networks by index, so floor i belongs to network i; adSize, when
 * given, is appended to log prefixes and decides whether bidding units are kept.
 */
open class MediationRequest(
    val type: AdType,
    remoteData: MediationData,
    fs: FloatArray,
    adSize: AdSize?
) {

    /**
     * Holds the last activity passed to show; show reads it back when called without one, and
     * startRequest uses it as the context for a new BidFlowTask.
     */
    var weakContext: Context? by PropertyDelegate(null)
    /**
     * Delayed startRequest scheduled by onLoadFailed; startRequest, onLoadSucceeded and dispose
     * cancel it so at most one retry is pending.
     */
    var retryTask: HandlerTask? = null
    /**
     * Consecutive failures since the last success, used as the multiplier of the retry delay.
     */
    var autoRequestCount = 0

    /**
     * Raised only through applyFloor; startRequest and selectWinner reset it to 0.0 at the start
     * of each cycle.
     */
    var requestFloor = 0.0
    var requestState = 0 // 0 - not start, 1 - finish success, 2 - finish failed, 4 - wait of manager initialization
    /**
     * While null the request is detached: startRequest and onLoadFailed return early, and show
     * fails with code 1002.
     */
    var manager: ManagerImpl? = null
    /**
     * Receives onAgentError from onUnitLoaded.
     */
    var eventsHandler: AgentErrorListener? by PropertyDelegate(null)
    val waterfall: MediationWaterfall
    val biddingGroup: BidManager

    /**
     * Prefix for debug log lines; subclasses may override it.
     */
    open val logTag: String
        get() = type.name

    init {
        val prefixLog = if (adSize == null) type.name else type.name + adSize
        val biddingRequested =
            ArrayList<Pair<NetworkInfo, Float>>()
        // Keeps a network only if its index is inside networks and its floor is above -0.1. For
        // example, fs = [2.0, -1.0, 0.5] with three networks keeps networks 0 and 2. Without
        // withBidding the list stays empty, so both stacks end up empty.
        if (remoteData.withBidding) {
            val networks = remoteData.networks
            var index = 0
            for (floor in fs) {
                if (index < networks.size && floor > -0.1f) {
                    val network = networks[index]
                    biddingRequested.add(
                        Pair(network, floor)
                    )
                }
                index++
            }
        }
        // Highest floor first, e.g. [(A,0.5),(B,2.0)] becomes [(B,2.0),(A,0.5)]; the sort is
        // stable, so equal floors keep config order.
        if (biddingRequested.size > 1) { // Sort candidates by floor
            biddingRequested.sortByDescending { it.second }
        }
        val biddingList = ArrayList<BidAgent>()

        // Init Bidding networks
        for ((network, _) in biddingRequested) {
            // First pass: adapters that are missing or failed, or whose network already has a
            // bidder, are skipped. initBidding may return null, and a throw is only logged; either
            // way the network is not in biddingList, so the fixed-price pass below still picks it
            // up.
            val adapter = MediationLoader
                .getAdapter(network.adUnitId)
            if (adapter == null || adapter.state == MediationAgent.STATE_FAILED
                || containsNetwork(biddingList, network.adUnitId)
            ) continue
            try {
                adapter.initBidding(type.code, network, adSize)?.also {
                    biddingList.add(it)
                }
            } catch (t: Throwable) {
                Log.e("CAS", "$prefixLog [${network.adUnitId}] $t")
            }
        }

        // Init Fixed Price networks
        val fixedPriceStack = mutableListOf<MediationAgent2>()
        var topFloor = 0
        var withPSVTarget = false
        // Second pass: every network that became a bidder is kept out of the waterfall, and
        // uninitialized adapters are validated before their unit is created.
        for ((network, floor) in biddingRequested) {
            val adapter = MediationLoader
                .getAdapter(network.adUnitId)
            if (adapter == null || adapter.state == MediationAgent.STATE_FAILED
                || containsNetwork(biddingList, network.adUnitId)
            ) continue
            if (adapter.state == MediationAgent.STATE_NOT_INITIALIZED) {
                adapter.validateBeforeInit()
            }
            // topFloor tracks the largest rank among waterfall networks.
            if (network.rank > topFloor) {
                topFloor = network.rank
            }
            if (!withPSVTarget && network.adUnitId == "PSVTarget") {
                withPSVTarget = true
            }
            fixedPriceStack.add(
                FixedPriceMediation(network, floor.toDouble())
            )
        }
        // Adds one extra zero-floor "Endless" unit at the end, only when a PSVTarget network is in
        // the list and endlessTargetMode is non-zero.
        if (withPSVTarget && remoteData.endlessTargetMode != 0) {
            fixedPriceStack.add(
                FixedPriceMediation(
                    NetworkInfo("PSVTarget", "Endless", 12), 0.0
                )
            )
        }

        // Setup Waterfall stacks
        if (type == AdType.Rewarded || fixedPriceStack.size < 6) {
            topFloor = 0
        }
        // Setup Bidding and Waterfall
        biddingGroup = if (adSize != null
            && adSize.height < 50
        ) BidManager(type, emptyArray(), this)
        else {
            val bidUnits = biddingList.toMutableList()
            // Cross mediation units are excluded from bidding
            bidUnits.removeAll { bid ->
                if (bid !is CrossMediationBid) return@removeAll false

                val crossNetwork = bid.sourceName
                if (biddingList.none { it.supportsCrossMediation(crossNetwork.lowercase(), bid.netInfo) }) {
                    Log.println(
                        Log.WARN, "CAS",
                        "$prefixLog [${bid.getNetworkName()}] Cross mediation enable failed: ${bid.sourceName}"
                    )
                }
                true
            }
            BidManager(type, bidUnits.toTypedArray(), this)
        }
        waterfall = MediationWaterfall(
            type, fixedPriceStack.toTypedArray(), topFloor, this
        )

        // Attach units to their managers
        for (unit in biddingGroup.units) {
            unit.manager = biddingGroup
        }
        for (unit in waterfall.units) {
            unit.manager = waterfall
        }
        if (CoreState.debugMode) {
            Log.d(
                "CAS",
                prefixLog + if (biddingList.isEmpty() && fixedPriceStack.isEmpty()) {
                    " Prepare plug"
                } else {
                    " Init Bidding[${biddingGroup.units.size}] and Waterfall[${fixedPriceStack.size}] networks"
                }
            )
        }
    }

    /**
     * Size carried into the request rebuilt by withFloors; this base returns null.
     */
    open fun getOptions(): AdSize? {
        return null
    }

    /**
     * Chooses the best ready ad across both groups. Among bid units whose agent is ready, it keeps
     * the highest cpm; on a tie, the later unit replaces the earlier. While offline, agents that
     * are not cacheable are skipped.
     */
    fun pollReadyAgent(remove: Boolean): MediationAd? {
        val waterfallAgent = waterfall.readyAgent
        val bidding = biddingGroup
        val connected = CoreState.connectivity.isConnected()
        var best: BidAgent? = null
        for (unit in bidding.units) {
            if (unit.isReady() && (best == null || !(best.cpm > unit.cpm))) {
                val agent = unit.agent
                if (agent != null && agent.isReady()) {
                    if (!connected && !agent.isCacheable()) {
                        agent.logMessage("Ready but show are not allowed without network connection")
                    } else {
                        best = unit
                    }
                }
            }
        }
        // A missing waterfall agent counts as -1.0. For example, waterfall revenue 1.2 against bid
        // cpm 1.5 picks the bid: its agent is detached, the bid is reset, and the agent is
        // returned whatever remove says.
        if (best != null && (waterfallAgent?.revenue ?: -1.0) < best.cpm) {
            val agent = best.agent
            if (agent != null) {
                val current = best.agent
                if (current != null) {
                    best.detachAgent(current, biddingGroup)
                }
                best.resetBid()
                best.agent = null
                return agent
            }
        }
        // The waterfall agent is freed from its slot only when remove is true; show passes false.
        if (waterfallAgent != null) {
            if (remove) {
                val index = waterfall.units.indexOf(waterfallAgent)
                // A negative index means the agent is no longer among the waterfall units, so it
                // is logged rather than freed.
                if (index < 0) {
                    waterfall.onAgentLog("Try Free detached agent from waterfall", waterfallAgent, false)
                } else {
                    waterfall.freeAgent(index)
                }
            }
            return waterfallAgent
        }
        return null
    }

    /**
     * Builds a replacement on the same manager with new floors, starts it if this one was waiting
     * for manager init (state 4) or loading mode is not 5, then disposes this one; callers must
     * keep the returned request. dispose carries a WorkerThread annotation.
     */
    open fun withFloors(remoteData: MediationData, floors: FloatArray): MediationRequest {
        val request = MediationRequest(type, remoteData, floors, getOptions())
        request.manager = manager
        if (requestState == 4 || (CAS.settings as DefaultSettings).loadingMode != 5) {
            request.startRequest()
        }
        dispose()
        return request
    }

    fun notifyLoaded() {
        // States 1 and 3 return early, so listeners hear onAdLoaded once until resetRequestState
        // sets 0 again.
        if (requestState == 1 || requestState == 3) return
        requestState = 1
        manager?.loadListeners?.also { listeners ->
            var node = listeners.head
            while (node != null) {
                // next is read before the callback, so the walk continues from the captured node
                // even if the callback unlinks the current one; a throwing listener is logged and
                // the rest are still called.
                val next = node.next
                try {
                    node.value.onAdLoaded(type)
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }
    }

    fun applyFloor(floor: Double) {
        // Only raises the floor: applying 0.8 and then 0.5 leaves 0.8.
        if (requestFloor < floor) {
            requestFloor = floor
            log("Apply request floor ${CoreState.formatForPrice.format(floor)}")
        }
    }

    /**
     * Cancels the retry and bid loading, unlinks the pending BidFlowTask from this request,
     * disposes every bid agent and waterfall ad and clears their links, then empties the
     * waterfall. Because manager becomes null, a later startRequest does nothing.
     */
    @WorkerThread
    fun dispose() {
        retryTask?.cancel()
        retryTask = null
        manager = null
        biddingGroup.loader.cancel()
        biddingGroup.pendingTask?.also {
            it.request = null
            biddingGroup.pendingTask = null
        }
        biddingGroup.units.forEach { agent ->
            agent.agent?.also {
                it.disposeSafely()
                it.contentListener = null
                it.manager = null
                agent.agent = null
            }
            agent.resetBid()
        }
        waterfall.timeout.cancel()
        waterfall.units.forEach { agent ->
            if (agent is MediationAd) {
                agent.disposeSafely()
                agent.contentListener = null
                agent.manager = null
            }
        }
        waterfall.clear()
    }

    open fun onLoadFailed(code: Int) {
        // With a last-page ad present, the failure is reported as loaded. Otherwise listeners hear
        // onAdFailedToLoad only from state 0, so repeated failures in one cycle notify once.
        val manager = manager ?: return
        if (manager.lastPageAd != null) {
            notifyLoaded()
        } else if (requestState == 0) {
            requestState = 2
            val error = code.errorString
            var node = manager.loadListeners.head
            while (node != null) {
                val next = node.next
                try {
                    node.value.onAdFailedToLoad(type, error)
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }
        val settings = CAS.settings as DefaultSettings
        // Retries only outside loading mode 5, and only if at least one unit exists in either
        // group.
        if (settings.loadingMode != 5
            && (waterfall.units.isNotEmpty() || biddingGroup.units.isNotEmpty())
        ) {
            retryTask?.cancel()
            autoRequestCount += 1
            // The retry delay grows linearly with each consecutive failure. For example, an
            // autoRequestDelay of 10000 gives waits of 1000, 2000 and 3000 ms. onLoadSucceeded
            // resets the count.
            val delay = settings.autoRequestDelay / 10L * autoRequestCount
            log("Wait of automatic request after $delay millis")
            // The delayed task keeps only a weak reference, so a pending retry does not hold a
            // discarded request alive.
            val reference = WeakReference(this)
            retryTask = AppExecutors.postOnWorkerDelayed(delay) {
                reference.get()?.startRequest()
            }
        }
    }

    @WorkerThread
    open fun onLoadSucceeded() {
        retryTask?.cancel()
        retryTask = null
        autoRequestCount = 0
        notifyLoaded()
    }

    @WorkerThread
    fun selectWinner() {
        // Decides only after both sides have finished: no pending bid task, an idle loader, and a
        // waterfall that has stepped past its last unit. Otherwise it returns and waits for the
        // next call.
        if (biddingGroup.pendingTask != null || biddingGroup.loader.isActive) {
            log("Wait of Bidding request")
            return
        }
        if (waterfall.unitIndex < waterfall.units.size) {
            log("Wait of Waterfall request")
            return
        }
        var nextPrice = 0.0
        requestFloor = 0.0
        val bidding = biddingGroup.findBestUnit()
        val waterfallAgent = waterfall.readyAgent
        if (bidding != null) {
            val bidPrice = bidding.cpm
            // Bid wins alone: the win price is the first waterfall price below the bid.
            // MediationAd units with status 3 are skipped, and so are other units with cpm of 0 or
            // less. For example, bid 2.0 against [3.0, 1.5, 1.0] sends 1.5, or 0.0 if none
            // qualifies.
            if (waterfallAgent == null) {
                log("Bidding wins with price ${CoreState.formatForPrice.format(bidPrice)}")
                for (unit in waterfall.units) {
                    val waterfallRevenue: Double
                    if (unit is MediationAd) {
                        if (unit.status == 3) continue
                        waterfallRevenue = unit.revenue
                        if (!(waterfallRevenue < bidPrice)) continue
                    } else {
                        waterfallRevenue = unit.cpm
                        if (!(waterfallRevenue > 0.0) || !(waterfallRevenue < bidPrice)) continue
                    }
                    nextPrice = waterfallRevenue
                    break
                }
                biddingGroup.sendWinNotice(bidding, nextPrice)
                return
            }
            val waterfallPrice = waterfallAgent.revenue
            // Bid beats a ready waterfall ad only when positive and higher; it pays the waterfall
            // price plus 10% of the gap, e.g. bid 2.0 over waterfall 1.0 sends 1.1.
            if (bidPrice > 0.0 && waterfallPrice < bidPrice) {
                log("Bidding wins with price ${CoreState.formatForPrice.format(
                    bidPrice
                )}, Waterfall ${CoreState.formatForPrice.format(
                    waterfallPrice
                )}")
                biddingGroup.sendWinNotice(bidding, (bidPrice - waterfallPrice) * 0.1 + waterfallPrice)
                return
            }
        }
        // The waterfall wins when bidding has no unit or its bid does not beat the waterfall;
        // bidders get a loss notice carrying the waterfall price and network.
        if (waterfallAgent != null) {
            val waterfallPrice = waterfallAgent.revenue
            log(
                if (bidding != null) {
                    "Waterfall wins with price ${CoreState.formatForPrice.format(
                        waterfallPrice
                    )}, Bidding ${CoreState.formatForPrice.format(
                        bidding.cpm
                    )}"
                } else {
                    "Waterfall wins with price ${CoreState.formatForPrice.format(
                        waterfallPrice
                    )}"
                }
            )
            biddingGroup.sendLossNotice(
                null, BidResult(
                    103,
                    waterfallPrice,
                    waterfallAgent.getNetworkName()
                )
            )
            // onLoadSucceeded clears the retry backoff and reports the ad as loaded.
            onLoadSucceeded()
            return
        }
        log("Bidding and Waterfall No Fill")
        // No fill passes the highest MediationAd status to onLoadFailed, e.g. statuses [2, 6] give
        // 6, and 3 when there are no MediationAd units.
        var topFloor = -1
        waterfall.units.forEach {
            if (it is MediationAd) {
                if (topFloor < it.status) {
                    topFloor = it.status
                }
            }
        }
        if (topFloor < 0) onLoadFailed(3)
        else onLoadFailed(topFloor)
    }

    @WorkerThread
    fun show(
        activity: Activity?,
        callback: AdCallback?,
        checkInterstitialFrequency: Boolean
    ) {
        // A given activity is saved; otherwise the saved one is used, then the tracker's active
        // activity.
        var currentActivity = activity
        if (currentActivity != null) {
            weakContext = currentActivity
        } else {
            currentActivity = weakContext as? Activity
            if (currentActivity == null) {
                currentActivity = (CoreState.contextService as ActivityTracker).activeActivity
            }
        }
        val displayContent = FullscreenContent(this, callback)

        if (currentActivity == null) {
            Log.e("CAS", "${logTag}Activity to present ads are lost.")
            displayContent.notifyShowFailed(0)
            return
        }

        val manager = manager
        if (manager == null || !manager.isAdTypeEnabled(type)) {
            displayContent.notifyShowFailed(1002)
            return
        }

        // For Interstitial, negative intervals count as 0 and 0 disables the check. With interval
        // 30, a show at time t blocks until t + 30000 ms inclusive.
        if (checkInterstitialFrequency) {
            val allowed = if (type == AdType.Interstitial) {
                var interval = (CAS.settings as DefaultSettings).interstitialInterval
                if (interval < 0) {
                    interval = 0
                }
                !(interval >= 1
                        && FullscreenContent.showingTimeStamp.get() + interval * 1000L >= System.currentTimeMillis())
            } else {
                true
            }
            if (!allowed) {
                displayContent.notifyShowFailed(2001)
                return
            }
        }

        if (FullscreenContent.isShowing) {
            displayContent.notifyShowFailed(2002)
            CoreState.analytics.reportShowSkipped(
                type.name,
                "Displayed:${FullscreenContent.current?.showingAgent?.getNetworkName()}"
            )
            return
        }

        if (CoreState.paused) {
            displayContent.notifyShowFailed(2003)
            CoreState.analytics.reportShowSkipped(type.name, "AppPaused")
            return
        }

        // Try find ready ad first
        val finishEvent = pollReadyAgent(false)
        if (finishEvent != null) {
            displayContent.tryShow(finishEvent)
            return
        }

        // Try redirect show of rewarded to Interstitial request
        if (type == AdType.Rewarded
            && (CAS.settings as DefaultSettings).allowInterstitialForRewarded != false
            && manager.isAdTypeEnabled(AdType.Interstitial)
        ) {
            val impressionManager = manager.interstitialManager
            if (impressionManager != null) {
                log("Ad not ready. But impression redirected to Interstitial Ad")
                impressionManager.show(
                    weakContext as? Activity, callback, false
                )
                return
            }
        }

        // Check the last page ad available or not.
        val lastPageAd = manager.lastPageAd
        // The last-page ad is the final fallback before reporting failure.
        if (lastPageAd != null) {
            displayContent.tryShow(LastPageAgent(lastPageAd, waterfall))
            return
        }

        log("Show Failed. Ad are not ready to show.")
        // Show Failed
        if (CoreState.connectivity.isConnected()) {
            CoreState.analytics.reportShowSkipped(type.name, "NoFill")
            displayContent.notifyShowFailed(1001)
        } else {
            CoreState.analytics.reportShowSkipped(type.name, "NoNet")
            displayContent.notifyShowFailed(2)
        }
    }

    fun startRequest() {
        retryTask?.cancel()
        retryTask = null
        val manager = manager ?: return
        // State 4 marks a wait for manager initialization; withFloors restarts a request in that
        // state, and resetRequestState preserves it.
        if (!manager.initialized) {
            requestState = 4
            return
        }
        // A disabled type reports code 1002 once; the state 2 guard stops repeats.
        if (!manager.isAdTypeEnabled(type)) {
            com.vungle.warren.utility.d.Q(logTag, ' ', "Request was rejected due to a disabled manager.", Log.WARN, "CAS")
            if (requestState != 2) {
                requestState = 2
                val error = 1002.errorString
                var node = manager.loadListeners.head
                while (node != null) {
                    val next = node.next
                    try {
                        node.value.onAdFailedToLoad(type, error)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    node = next
                }
            }
            return
        }

        requestFloor = 0.0
        biddingGroup.apply {
            // A new BidFlowTask is made only when none is pending and the loader is idle;
            // otherwise the floor is raised to the current best bid. The pending task, new or
            // existing, is then posted to the worker handler.
            if (pendingTask == null && !loader.isActive) {
                val prefix = biddingName
                if (CoreState.debugMode) {
                    com.vungle.warren.utility.d.Q(prefix, ' ', "Begin request", Log.VERBOSE, "CAS")
                }
                pendingTask = BidFlowTask(
                    this,
                    weakContext ?: (CoreState.contextService as ActivityTracker).requireApplication()
                )
            } else {
                findBestUnit()?.also {
                    applyFloor(it.cpm)
                }
            }
            pendingTask?.also {
                AppExecutors.workerHandler.post(it)
            }
        }
        waterfall.beginRequest(this)
    }

    /**
     * Clears the state for a new cycle but keeps 4, so a request waiting for manager
     * initialization is not lost.
     */
    fun resetRequestState() {
        if (requestState == 4) return
        requestState = 0
    }

    /**
     * In loading mode 5 nothing is requested automatically.
     */
    open fun autoRequest() {
        if ((CAS.settings as DefaultSettings).loadingMode != 5) {
            startRequest()
        }
    }

    /**
     * Forwards unit and floor to eventsHandler, then hands the unit, when it is a MediationAd, to
     * each adEventListener's onAgentFailedToLoad, logging any throw.
     */
    fun onUnitLoaded(unit: MediationAgent2, floor: Int) {
        eventsHandler?.onAgentError(unit, floor)

        manager?.adEventListeners?.also { listeners ->
            var node = listeners.head
            while (node != null) {
                val next = node.next
                try {
                    (unit as? MediationAd)?.let(node.value::onAgentFailedToLoad)
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }
    }

    /**
     * Maps the ids "AppLovin" to "MAX" and "Fyber" to "FairBid" before comparing with
     * getNetworkName; other ids are compared as they are. For example, "AppLovin" matches a bidder
     * named "MAX".
     */
    fun containsNetwork(list: ArrayList<BidAgent>, adUnitId: String): Boolean {
        var name = adUnitId
        if (adUnitId == "AppLovin") {
            name = "MAX"
        } else if (adUnitId == "Fyber") {
            name = "FairBid"
        }
        return list.any { it.getNetworkName() == name }
    }

    private inline fun log(message: String) {
        log(Log.DEBUG, message)
    }

    /**
     * Writes only in debug mode, tagged with logTag.
     */
    private inline fun log(severity: Int, message: String) {
        val tag = logTag
        if (CoreState.debugMode) com.vungle.warren.utility.d.Q(tag, ' ', message, severity, "CAS")
    }

}
