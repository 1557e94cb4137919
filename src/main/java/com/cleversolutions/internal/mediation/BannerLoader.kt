/*
 * Loads banners of one size for a queue of waiting banner views, holding each view weakly so a
 * dropped view is just skipped. enqueue adds a view and starts a request. On success,
 * onLoadSucceeded hands the ready agent to the first live, still-matching view and loads again if
 * others wait. On failure, onLoadFailed shows the manager's last-page ad or passes the error down
 * the queue. dispatchQueue walks the queue for an event code and compacts it in place.
 */
package com.cleversolutions.internal.mediation

import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.internal.MediationData
import com.cleversolutions.internal.content.HiddenAgentContent
import com.cleversolutions.internal.impl.BannerViewImpl
import com.cleversolutions.internal.lastpagead.LastPageNativeAd
import com.cleversolutions.internal.services.CoreState
import java.lang.ref.WeakReference

class BannerLoader(
    type: AdType,
    data: MediationData,
    floors: FloatArray,
    private val adSize: AdSize
) :
    MediationRequest(type, data, floors, adSize) {
    /**
     * Served first-in first-out; entries whose view was collected stay until a walk or poll drops
     * them.
     */
    private val loadQueue = ArrayList<WeakReference<BannerViewImpl>>()

    override fun withFloors(data: MediationData, floors: FloatArray): MediationRequest {
        return createCopy(data, floors)
    }

    /**
     * Uses event 3 when the manager has a last-page ad, and otherwise event 0 with the failure
     * code.
     */
    override fun onLoadFailed(code: Int) {
        super.onLoadFailed(code)
        val lastPage = manager?.lastPageAd
        if (lastPage != null)
            dispatchQueue(3, lastPage)
        else dispatchQueue(0, AdError(code))
    }

    override fun getOptions(): AdSize = adSize

    override val logTag: String
        get() = "Banner$adSize"


    override fun onLoadSucceeded() {
        super.onLoadSucceeded()
        while (true) {
            val wr = loadQueue.removeFirstOrNull()
            if (wr == null) {
                if (CoreState.debugMode) {
                    Log.println(
                        Log.DEBUG, "CAS",
                        "$logTag Loaded but listener of Banner Container is not found"
                    )
                }
                return
            }
            val view = wr.get() ?: continue
            // The view's size or manager changed since it was queued, so it is dropped and asked
            // to load again on its own.
            if (view.size != adSize || view.manager != manager) {
                Log.println(
                    Log.WARN, "CAS", "$logTag " + "Invalid view removed from " +
                            "queue with size ${view.size} and manager ${view.manager?.getManagerId()}"
                )
                view.loadNextAd()
                continue
            }
            val viewAd = pollReadyAgent(true) as? ViewAdBase
            if (viewAd != null) {
                if (viewAd.getAdView() != null) {
                    view.attachAd(HiddenAgentContent(viewAd, this))
                    // Restarts only when more views wait, so each finished load serves exactly one
                    // view.
                    if (loadQueue.isNotEmpty()) {
                        resetRequestState()
                        startRequest()
                    }
                    return
                }
                // An agent without a view is reported, marked failed and disposed, and the view is
                // queued again below so a new request starts.
                viewAd.reportFailure("Show failed: view is Null")
                viewAd.onLoadError("View is Null", 0, 120000L)
                viewAd.disposeSafely()
            } else {
                Log.println(Log.WARN, "CAS", "$logTag Loaded invalid banner")
            }
            enqueue(view, null)
            return
        }
    }

    override fun autoRequest() {
        if (loadQueue.isNotEmpty())
            startRequest()
    }

    /**
     * Kept entries are copied forward to writeIndex and the tail is cut off. Cleared or
     * foreign-manager entries are always dropped. Event 0 passes the error to same-size views and
     * keeps only those with autoload. Event 1 asks views of the given size to load next and drops
     * them. Event 2 drops the given view. Event 3 shows the last-page ad on same-size views and
     * keeps them. Example: [A, B(collected), C] with event 2 and A gives [C].
     */
    @WorkerThread
    fun dispatchQueue(event: Int, value: Any?) {
        var writeIndex = 0
        val queue = loadQueue
        val size = queue.size
        for (i in 0 until size) {
            val queueItem = queue[i]
            val view = queueItem.get()
            if (view == null || view.manager != manager) continue
            when (event) {
                0 -> {
                    if (view.size != adSize) continue
                    val error = value as AdError
                    view.onLoadFailed(error)
                    if (!view.isAutoloadEnabled()) continue
                }
                1 -> {
                    if (view.size == value) {
                        view.loadNextAd()
                        continue
                    }
                }
                2 -> {
                    if (view == value) continue
                }
                3 -> {
                    if (view.size != adSize) continue
                    showLastPage(value as LastPageAdContent, view)
                }
            }
            if (writeIndex != i) queue[writeIndex] = queueItem
            writeIndex++
        }
        if (writeIndex < queue.size) {
            val last = queue.lastIndex
            // Removing from the end keeps the remaining indices valid and avoids shifting
            // elements.
            for (j in last downTo writeIndex) {
                queue.removeAt(j)
            }
        }
    }

    @WorkerThread
    private fun showLastPage(content: LastPageAdContent, view: BannerViewImpl) {
        try {
            view.attachAd(
                HiddenAgentContent(
                    LastPageNativeAd(view.context, content, waterfall), this
                )
            )
        } catch (e: Throwable) {
            Log.e("CAS", "Banner LastPage impression error: ${e.javaClass.name}", e)
        }
    }

    @WorkerThread
    fun enqueue(view: BannerViewImpl, impression: HiddenAgentContent?) {
        // Removes any earlier entry for this view so it is queued only once.
        dispatchQueue(2, view)
        val currentManager = manager
        when {
            view.size != adSize ->
                Log.println(Log.WARN, "CAS", "$logTag Try load not match ad size")
            currentManager == null || view.manager != currentManager ->
                Log.println(
                    Log.WARN,
                    "CAS",
                    "$logTag Try load not match mediation manager"
                )
            else -> {
                try {
                    // If onLoadStart on the previous impression's agent throws, the error is
                    // reported to that agent.
                    impression?.agent?.onLoadStart()
                } catch (e: Throwable) {
                    impression?.agent?.reportFailure("Impression complete: $e")
                }
                loadQueue.add(WeakReference(view))
                // The view fails at once but stays queued.
                if (!currentManager.isAdTypeEnabled(AdType.Banner))
                    view.onLoadFailed(AdError(1002))
                else {
                    view.context?.let { weakContext = it }
                    // While the view is idle and there are units to load, the manager's last-page
                    // ad is attached before the request starts.
                    if (!view.isAdBusy() && (waterfall.units.isNotEmpty() || biddingGroup.units.isNotEmpty())) {
                        currentManager.lastPageAd?.let {
                            showLastPage(it, view)
                        }
                    }
                    // Resetting first makes every accepted enqueue start a fresh request.
                    resetRequestState()
                    startRequest()
                }
            }
        }
    }

    fun createCopy(data: MediationData, floors: FloatArray): BannerLoader {
        val copy = BannerLoader(type, data, floors, adSize)
        // The manager must be set before draining, because enqueue rejects views whose manager
        // differs from the copy's manager.
        copy.manager = manager
        while (true) {
            val viewWR = loadQueue.removeFirstOrNull() ?: break
            viewWR.get()?.let { view ->
                copy.enqueue(view, null)
            }
        }
        // This loader is disposed after its queue has been emptied into the copy.
        dispose()
        return copy
    }
}
