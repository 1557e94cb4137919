/*
 * Runs one header-bidding bidder inside a BidManager auction. It requests a bid, holds the
 * resulting Bid and the MediationAd that renders it, and sends win and loss notices. Responses to
 * postRequest come back through onResponse(ServiceResponse) and then onResponse(JSONObject). They
 * end in onBidSuccess, which reports to the manager's controller, or in onLoadError, which calls
 * BidManager.onBidResponse. A non-null bid with state 0 means ready. setErrorState and resetBid
 * clear the bid, and expiresAt decides when sendLossUrl may drop it. Subclasses supply createAgent
 * and override requestBid, whose default fails the bid.
 */
package com.cleversolutions.ads.bidding

import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent2
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.bidding.BidManager
import com.cleversolutions.internal.bidding.BidRequestBuilder
import com.cleversolutions.internal.mediation.AdEventListener
import com.cleversolutions.internal.mediation.MediationContainer
import com.cleversolutions.internal.services.CoreState
import com.cleversolutions.internal.services.MediationLoader
import com.cleversolutions.internal.services.RequestTask
import com.cleversolutions.internal.services.ServiceResponse
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Header Bidding agent.
 * Sends bid requests and handles the auction responses.
 * @param adType The Ad Type this Agent will auction
 * @param source Base information that will be assigned to agent
 */
abstract class BidAgent(
    @JvmField val adType: Int,
    source: NetInfo
) : MediationAgent2(source), AdEventListener, BidListener, RequestTask.ResponseCallback {

    companion object {

        /**
         * Reads the adapter's stored eCPM for banner (1), interstitial (2) or rewarded (4) from
         * indexes 0 to 2, and other types return 0.001. When the value is not positive, AdMob
         * falls back to 0.001 and any other network uses AdMob's eCPM minus 0.01, so 1.50 becomes
         * 1.49. The recursion ends at AdMob, because the AdMob call never recurses.
         */
        @JvmStatic
        @WorkerThread
        fun getEcpm(adapterName: String, adType: Int): Double {
            val baseAgent = MediationLoader.getAdapters()[adapterName]

            baseAgent?.let { agent ->
                val result: Float = when (adType) {
                    1 -> agent.adTypeECPM[0]
                    2 -> agent.adTypeECPM[1]
                    4 -> agent.adTypeECPM[2]
                    else -> return 0.001
                }
                if (result > 0) return result.toDouble()
            }

            if (adapterName == "AdMob") return 0.001

            // Margin if other networks don't have eCPM
            return getEcpm("AdMob", adType) - 0.01
        }
    }

    @JvmField var bid: Bid? = null
    @JvmField var agent: MediationAd? = null

    /**
     * The imp id that parseBid matches against each bid's impid.
     */
    @JvmField var auctionId = ""
    /**
     * extendExpiry sets this five minutes ahead. sendLossUrl drops the bid only once this time has
     * passed, so a bid that was never extended counts as expired.
     */
    @JvmField var expiresAt = 0L

    /**
     * Last Bid price
     */
    @JvmField var lastPrice = 0.0

    /** Accuracy of the bid price, handed to the agent's revenue: 2 = estimated. */
    @JvmField var priceAccuracy = 0

    /** The manager the bid's agent loads for. */
    val container: MediationContainer?
        get() = manager

    /**
     * attachAgent copies this value to each agent.
     */
    init {
        loadCount = 1
    }

    /**
     * Creates new [MediationAd]
     */
    @WorkerThread
    abstract fun createAgent(): MediationAd

    open val adm: String?
        get() = bid?.adm

    open val agentName: String
        get() = getAdUnitId()

    /** Takes the agent off this bid: it stops reporting here and belongs to container. */
    fun detachAgent(agent: MediationAd, container: MediationContainer?) {
        agent.clearLoadListener(this)
        agent.manager = container
    }

    /** Whether this network can carry the other mediation's demand. */
    open fun supportsCrossMediation(network: String, info: NetInfo): Boolean = false

    /**
     * Attaches the agent with the current bid price and this network's info, copies loadCount, and
     * makes it the one agent whose results onAgentLoaded and onAgentFailedToLoad accept.
     */
    fun attachAgent(agent: MediationAd, container: MediationContainer?) {
        agent.attach(container, getBidPrice(), netInfo)
        agent.loadCount = loadCount
        this.agent = agent
    }

    @WorkerThread
    fun failBid(error: String) {
        // Routes through onLoadError with code 0 and retry delay -1, so the BidManager also hears
        // of the failure.
        onLoadError(error, 0, -1)
    }

    /**
     * Marks the bid ready, records its price and hands the price accuracy to the agent, then tells
     * the controller. Without a BidManager the method stops after the state update.
     */
    @WorkerThread
    open fun onBidSuccess() {
        lastError = ""
        // 0 is the ready state, see isReady()
        state = 0
        lastPrice = getBidPrice()
        agent?.priceAccuracy = priceAccuracy
        // lastError doubles as a status line, so a 1.25 bid gives "Last: 1.2500".
        lastError = String.format("Last: %.4f", lastPrice)
        val manager = manager as? BidManager ?: return

        manager.controller.onUnitLoaded(this, 1)

        if (CoreState.debugMode) {
            val message = "Bid success: " + CoreState.formatForPrice.format(getBidPrice()) +
                " [" + getTimeSinceFail() + " millis]"
            Log.d(
                "CAS",
                "${manager.biddingName} [${getAdUnitId()}] " +
                    (if (agentName != getAdUnitId()) "$message from $agentName" else message)
            )
        }

        // When a task is waiting, its request's floor is raised to this bid price and the task is
        // posted to the worker thread. If the task's bidder belongs to this agent, that bidder is
        // cancelled. Otherwise the response is only logged as stale in debug mode.
        manager.pendingTask?.let { pendingTask ->
            val bidPrice = getBidPrice()
            pendingTask.request?.controller?.applyFloor(bidPrice)
            AppExecutors.workerHandler.post(pendingTask)
            if (pendingTask.bidder.isOwnedBy(this)) {
                pendingTask.bidder.cancel()
            } else {
                pendingTask.request?.let {
                    if (CoreState.debugMode) {
                        Log.v("CAS", "${it.biddingName} [${getAdUnitId()}] Bid response is not actual")
                    }
                }
            }
        } ?: run {
            // With no pending task, the controller applies this price as the floor and picks a
            // winner at once.
            manager.controller.applyFloor(getBidPrice())
            manager.controller.selectWinner()
        }
    }

    @WorkerThread
    fun requestUrl(url: String?, listener: BidListener?) {
        // A plain GET whose reply goes to listener, which is null for loss notices.
        val request = Request.Builder()
            .url(url)

        RequestTask(request, listener, null).execute()
    }

    @WorkerThread
    fun postRequest(host: String, postBody: String?) {
        // The body has no media type, and the reply returns to this object as a response callback.
        val body = RequestBody.create(null, postBody)
        val request = Request.Builder()
            .url(host)
            .post(body)

        RequestTask(request, null, this).execute()
    }

    /**
     * Drops the bid and its auction id, so isReady turns false and getBidPrice returns 0.
     */
    open fun resetBid() {
        bid = null
        auctionId = ""
    }

    /**
     * Drops an expired Bid and sends the loss notice to the SSP
     * @param result Info about an auction, winner price, type of a loss
     */
    @WorkerThread
    open fun sendLossUrl(result: BidResult) {
        val lossReason = result.lossReason
        val winPrice = result.price
        val time = System.currentTimeMillis()
        // Nothing happens until the bid has expired. Then the agent is disposed, the loss URL is
        // sent once with its macros filled, and the bid is reset.
        if (expiresAt < time) {
            agent?.let {
                it.logMessage("Ad has Expired")
                it.disposeSafely()
                agent = null
            }
            bid?.let {
                var lurl: String? = null
                // This flag is shared with sendWinUrl, so a bid that already sent its win notice
                // sends no loss notice.
                if (it.notificationPending) {
                    it.notificationPending = false
                    it.bidObject?.optString("lurl")?.let { url ->
                        if (url.isNotEmpty()) lurl = it.fillMacros(url, winPrice, lossReason)
                    }
                }
                lurl?.let { lurl -> requestUrl(lurl, null) }
            }
            resetBid()
        }
    }

    /**
     * Send to the SSP that the Bid was win.
     * @param resultToSSP Price, at which this Bid won and going to be charged
     * @param resultListener Listener callback to receive SSP response
     */
    @WorkerThread
    open fun sendWinUrl(resultToSSP: Double, resultListener: BidListener) {
        // A missing bid reports code 0 with "Bid is null" to the listener.
        val bid = bid
        if (bid == null) {
            resultListener.onError(BidError(0, "Bid is null"))
            return
        }
        var winUrl: String? = null
        if (bid.notificationPending) {
            bid.notificationPending = false
            bid.bidObject?.optString("nurl")?.let { url ->
                if (url.isNotEmpty()) winUrl = bid.fillMacros(url, resultToSSP, 0)
            }
        }
        // With a filled win URL, the listener waits for the HTTP reply. Otherwise it gets an empty
        // JSONObject at once, which also covers an empty nurl or a notice already sent.
        winUrl?.let { url ->
            requestUrl(url, resultListener)
            return
        }
        resultListener.onResponse(JSONObject())
    }

    fun extendExpiry() {
        expiresAt = System.currentTimeMillis() + 300000 // Adding 5 minutes in milliseconds
    }

    fun subscribeAgent(agent: MediationAd) {
        agent.loadListener = this
    }

    /**
     * Keeps the first bid, going through the seats in order, whose impid equals auctionId, and the
     * search stops there. With auctionId "1" and impids "2" then "1", the second bid is kept. An
     * empty source, no match or any parse exception sets bid to null, so a failed parse also drops
     * the previous bid.
     */
    fun parseBid(source: JSONObject) {
        val bidImpId = auctionId
        val bid = try {
            if (source.length() == 0) {
                null
            } else {
                var foundBid: Bid? = null
                val bids = source.optJSONArray("seatbid")
                if (bids != null) {
                    seats@ for (i in 0 until bids.length()) {
                        val seat = bids.getJSONObject(i)
                        val seatBids = seat.optJSONArray("bid")
                        if (seatBids != null) {
                            for (a in 0 until seatBids.length()) {
                                val currentBid = seatBids.getJSONObject(a)
                                if (currentBid.optString("impid") == bidImpId) {
                                    foundBid = Bid(
                                        currentBid,
                                        seat.optString("seat"),
                                        source.optString("bidid"),
                                        source.optString("cur", "USD"),
                                        currentBid.optDouble("price", 0.0),
                                        currentBid.optString("adm")
                                    )
                                    break@seats
                                }
                            }
                        }
                    }
                }
                foundBid
            }
        } catch (e: Throwable) {
            Log.e("CAS", "Create bid response: " + e.javaClass.name, e)
            null
        }
        this.bid = bid
    }

    @WorkerThread
    override fun onError(error: BidError) {
        // BidError keeps its message in filters and its code in maxDepth, so this cast needs an
        // error built with a message constructor.
        onLoadError(error.filters as String, error.maxDepth, -1)
    }

    /**
     * Only the currently attached agent's failure fails the bid. Banner agents (type 1) are also
     * disposed.
     */
    override fun onAgentFailedToLoad(agent: MediationAd) {
        agent.clearLoadListener(null)
        if (this.agent == agent) {
            if (adType == 1) agent.disposeSafely()
            onLoadError(agent.lastError, agent.status, -1)
        }
    }

    override fun onResponse(response: ServiceResponse) {
        val json: JSONObject? = response.parseBody()
        // Status 204 means no bid (code 3) and 400 an invalid request (code 0). Any other status
        // fails with code 0 on a transport error or on a null or empty body, and otherwise hands
        // the JSON on. json is non-null at that point, because the null case already set error.
        when (response.statusCode) {
            204 -> {
                onLoadError("No bid", 3, -1)
            }
            400 -> {
                onLoadError("Invalid Bid request", 0, -1)
            }
            else -> {
                var error: BidError? = null
                response.error?.let {
                    error = BidError(0, it.toString())
                } ?: run {
                    if (json == null || json.length() == 0) {
                        error = BidError(0, "Response is empty")
                    }
                }
                error?.let {
                    onLoadError(it.filters as String, it.maxDepth, -1)
                    return
                }
                onResponse(json!!)
            }
        }
    }

    /**
     * Only the current agent's load completes the bid.
     */
    override fun onAgentLoaded(agent: MediationAd) {
        agent.clearLoadListener(null)
        if (this.agent == agent) onBidSuccess()
    }

    override fun getBidPrice() = bid?.price ?: 0.0

    /** The auction compares bidders and waterfall ads by cpm: a bidder's is its bid price. */
    override val cpm: Double
        get() = getBidPrice()

    /**
     * Ready needs both a bid and state 0, and onBidSuccess sets state 0.
     */
    override fun isReady(): Boolean {
        return bid != null && state == 0
    }

    override fun getAdType(): AdType {
        return when (adType) {
            1 -> AdType.Banner
            2 -> AdType.Interstitial
            4 -> AdType.Rewarded
            8 -> AdType.Native
            else -> AdType.None
        }
    }

    /**
     * Logs the failure with the time since the last fail and prefixes the last price, as in "Last:
     * 0.0000 Error: No bid". It then tells the BidManager this bidder has responded.
     */
    override fun onLoadError(message: String, code: Int, retryDelaySec: Long) {
        manager?.onAgentLog("Bid failed: $message [${getTimeSinceFail()} millis]", this, true)
        super.onLoadError(String.format("Last: %.4f", lastPrice) + " Error: $message", code, retryDelaySec)
        (manager as? BidManager)?.onBidResponse(this)
    }

    @WorkerThread
    override fun markBlocked() {
        // State 4 marks the bidder after a bid timeout, and the manager is still told that this
        // bidder responded.
        state = 4
        manager?.onAgentLog("Bid Timeout", this, false)
        (manager as? BidManager)?.onBidResponse(this)
    }

    @WorkerThread
    override fun setErrorState(error: String, delaySec: Long) {
        // Price and bid are cleared before the base error state is set, so afterwards isReady
        // reads false and getBidPrice reads 0.
        lastPrice = 0.0
        resetBid()
        super.setErrorState(error, delaySec)
    }

    /** Sends this network's bid request. */
    @WorkerThread
    @Throws(JSONException::class)
    open fun requestBid(request: BidRequestBuilder) {
        // Subclasses that bid must override this, because the default fails the bid at once.
        failBid("Not implemented")
    }

    @WorkerThread
    open fun handleCustomData(key: String?, data: NetInfo): Boolean =
        false

    @WorkerThread
    override fun onResponse(response: JSONObject) {
        // Success depends on whether bid is already set, not on the response, so parseBid must run
        // first. Without a bid, the nbr field picks the message: nbr 2 gives "Invalid Request",
        // and a missing nbr (0) gives "Unknown Error". Either way the failure is reported with
        // code 3.
        if (bid == null) {
            val nbr = response.optInt("nbr")
            val error = when (nbr) {
                1 -> "Technical Error"
                2 -> "Invalid Request"
                3 -> "Known Web Spider"
                4 -> "Suspected Non-Human Traffic"
                5 -> "Cloud, Data center, or Proxy IP"
                6 -> "Unsupported Device"
                7 -> "Blocked Publisher or Site"
                8 -> "Unmatched User"
                9 -> "Daily Reader Cap Met"
                10 -> "Daily Domain Cap Met"
                else -> "Unknown Error"
            }
            onError(BidError(3, error, response))
        } else {
            onBidSuccess()
        }
    }

}
