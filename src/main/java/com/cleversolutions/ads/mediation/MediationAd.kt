package com.cleversolutions.ads.mediation

import android.app.Activity
import android.content.Context

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.PropertyDelegate
import com.cleversolutions.internal.content.AbstractAdContent
import com.cleversolutions.internal.mediation.AdEventListener
import com.cleversolutions.internal.mediation.MediationContainer
import com.cleversolutions.internal.mediation.NetworkInfo
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.CoreState

import java.util.concurrent.Callable

/**
 * Creation base Custom Ad for all network integration
 */
abstract class MediationAd : MediationAgent2(NetworkInfo()), VerifyListener {

    private companion object {
        const val ACTION_LOADED = 0
        const val ACTION_CLOSED = 4
        const val ACTION_SHOW_PREPARE = 11
        const val ACTION_SHOW_FAIL = 12
        const val ACTION_SHOW_LOCKED = 13
        const val ACTION_SHOW_TARGET = 22
    }

    var status = 0
    internal var contentListener: AbstractAdContent? by PropertyDelegate<AbstractAdContent?>(null)
    internal var loadListener: AdEventListener? by PropertyDelegate<AdEventListener?>(null)
    @JvmField
    var useCache = false
    /** Price accuracy of the revenue: 2 = undisclosed. */
    var priceAccuracy = 0

    final override var revenue = -1.0

    //region - NETWORK API -

    /**
     * Called once when ad content will be release, dispose ad
     * content for unsubscribe from events and free memory.
     */
    @WorkerThread
    open fun dispose() {
        status = 0
        notifyAgent("Disposed", true)
    }

    /**
     * @return current activity if available for show Ad
     */
    val activity: Activity
        get() {
            var activity: Activity? = (manager?.context as? Activity)
            if (activity == null)
                // Falls back to the tracked activity when the manager is absent or its context is not
                // an Activity.
                activity = (CoreState.contextService as ActivityTracker).requireActivity()
            return activity
        }

    /**
     * @return current activity context if available or Application context
     */
    val context: Context
        get() {
            manager?.context?.let { return it }
            return (CoreState.contextService as ActivityTracker).requireApplication()
        }

    /**
     * Called before initiate request to network with all need information inside
     */
    @WorkerThread
    open fun attach(container: MediationContainer?, revenue: Double, netInfo: NetInfo) {
        lastError = ""
        manager = container
        this.netInfo = netInfo

        // Only values above -0.1 replace the stored revenue, so passing -1.0 keeps the previous
        // value, which starts at -1.0.
        if (revenue > -0.1) {
            this.revenue = revenue
        }
    }

    /**
     * Called on main thread to prepare the ad before show
     */
    @MainThread
    open fun onPrepare() {}

    /**
     * Called on main thread to show the ad in the given target
     */
    @MainThread
    open fun showAction(target: Any) {}

    /**
     * Called when network triggered Callback ic clicked
     */
    fun onAdClicked() {
        contentListener?.onClick(this)
    }

    /**
     * Called by mediation network when ad shown
     */
    open fun onAdShown() {
        contentListener?.onShown(this)
    }

    /**
     * Called by mediation network when ad loaded, handled on worker thread
     */
    open fun onAdLoaded() {
        AppExecutors.postOnWorker(ActionRunnable(ACTION_LOADED, null))
    }

    @WorkerThread
    override fun onVerified(agent: MediationAgent) {
        throw NotImplementedError()
    }

    /**
     * @return Ready status for loaded ads otherwise false
     */
    @AnyThread
    override fun isReady(): Boolean {
        // Ready needs status -1, which only onLoaded sets. dispose resets status to 0, and
        // onLoadError stores the error code in it.
        return status == -1 &&
                state == MediationAgent.STATE_INITIALIZED
    }

    /**
     * Call if Ads loaded and ready to show
     */
    @WorkerThread
    fun onLoaded() {
        logMessage("Loaded [${getTimeSinceFail()} millis]")

        // Mark Ready to Show
        status = -1
        lastError = ""
        state = MediationAgent.STATE_INITIALIZED

        // Check ad is ready
        if (!isReady()) {
            // With the base isReady this branch cannot fire right after the two assignments above.
            // An overriding isReady can route the load to onLoadError with code 1001.
            onLoadError("Loaded but not cached", 1001, -1L)
            return
        }

        manager?.onAgentStateChanged(this)
        loadListener?.onAgentLoaded(this)
    }

    open fun isCacheable(): Boolean {
        return this.javaClass.name != "com.cleversolutions.adapters.adcolony.AdColonyRewardedAd"
    }

    /**
     * Call if Ad Loaded with Error
     */
    @WorkerThread
    final override fun onLoadError(message: String, errorCode: Int, delay: Long) {
        notifyAgent("Failed to load: $message [${getTimeSinceFail()} millis]", true)

        // The error code replaces the ready marker, so isReady turns false.
        status = errorCode
        super.onLoadError(message, errorCode, delay)

        manager?.onAgentStateChanged(this)

        val contentListener = contentListener
        // A banner view with a content listener is kept for reuse; any other ad is disposed. If a
        // content listener exists, the failure goes to onShowFailed and the load listener is not
        // called.
        if (this !is ViewAdBase || contentListener == null) {
            // Dispose error Ad
            disposeSafely()
            if (contentListener != null) {
                contentListener.onShowFailed(this, message)
                return
            }
        }
        loadListener?.onAgentFailedToLoad(this)
    }

    @WorkerThread
    final override fun markLoading() {
        lastError = ""

        state = MediationAgent.STATE_INITIALIZING
        // The state and start time are set before doLoad, so a synchronous onLoadError from doLoad
        // sees the loading state.
        retryTime = System.currentTimeMillis()

        doLoad()
    }

    @WorkerThread
    fun disposeSafely() {
        try {
            dispose()
        } catch (e: Throwable) {
            reportFailure("Dispose error: $e")
        }
    }

    /**
     * Called when loading timed out
     */
    final override fun markBlocked() {
        // A load timeout informs the manager and load listener but does not dispose the ad.
        state = MediationAgent.STATE_TIMEOUT
        notifyAgent("Load timeout", true)

        manager?.onAgentStateChanged(this)

        loadListener?.onAgentFailedToLoad(this)
    }

    @AnyThread
    fun showAsync(context: Any?) {
        if (context != null) {
            try {
                // A null target does nothing. The main-thread call runs showAction through call(),
                // and an exception from it or from the wait goes to reportFailure instead of the
                // caller.
                AppExecutors.callOnMain(15L, ActionRunnable(ACTION_SHOW_TARGET, context))
            } catch (e: Throwable) {
                reportFailure(e.toString())
            }
        }
    }

    /**
     * Used for logging inside adapter with ad key
     */
    fun logMessage(message: String) {
        notifyAgent(message, false)
    }

    fun notifyAgent(message: String, forced: Boolean) {
        manager?.onAgentLog(message, this, forced)
    }

    //endregion

    //region - Local methods

    /**
     * Starts loading the ad content
     */
    @WorkerThread
    abstract fun doLoad()

    @MainThread
    abstract fun doShow()

    @MainThread
    open fun doHide() {}

    fun clearLoadListener(holder: AdEventListener?) {
        if (holder == null || loadListener == holder) loadListener = null
    }

    fun clearContentListener(holder: AbstractAdContent?) {
        if (holder == null || contentListener == holder) contentListener = null
    }

    fun postSetup() {
        AppExecutors.postOnMain(ActionRunnable(ACTION_SHOW_PREPARE, null))
    }

    fun setContentFlag() {
        val content = contentListener
        if (content != null) {
            // Sets the completed bit and keeps the other flags.
            content.stateFlags = content.stateFlags or AbstractAdContent.STATE_COMPLETED
        }
    }

    /**
     * Posts the given error code without message
     */
    open fun failAction(errorCode: Int) {
        postAction(null, errorCode, -1f)
    }

    open fun postAction(errorMessage: String?, errorCode: Int, delaySeconds: Float = -1f) {
        val action = DelayedLoadTask(this, errorMessage, errorCode, delaySeconds)
        // A delay of 0 takes the immediate post; any other value, including the default -1 used
        // by failAction, goes through postOnWorker.
        if (delaySeconds == 0f) {
            AppExecutors.postOnWorkerNow(action)
        } else {
            AppExecutors.postOnWorker(action)
        }
    }

    /**
     * Report Show error callback
     */
    open fun showFailed(error: String) {
        AppExecutors.postOnWorker(ActionRunnable(ACTION_SHOW_FAIL, error))
    }

    fun reportFailure(message: String) {
        manager?.onAgentWarning(message, this)
    }

    fun reportRevenue(value: Double, precision: Int) {
        // The stored revenue is compared with value × 1000. For example, a value of 0.002 against
        // a stored 2.5 gives 2.0 < 2.5, so the change is logged. A non-positive value is tracked
        // as 0.0 with precision 2.
        if (value * 1000.0 < revenue) {
            logMessage("Revenue is changed")
        }
        if (value > 0.0) {
            contentListener?.trackImpression(this, value, precision)
        } else {
            contentListener?.trackImpression(this, 0.0, 2)
        }
    }

    /**
     * Schedules the closed callback after 200ms.
     */
    open fun scheduleClosed() {
        AppExecutors.postOnWorkerDelayed(200, ActionRunnable(ACTION_CLOSED, null))
    }

    inner class ActionRunnable(
        private val actionType: Int,
        private val payload: Any?
    ) : Runnable, Callable<Boolean> {

        override fun call(): Boolean {
            // call() handles only the show-target action and returns false for every other type.
            // run() in turn ignores ACTION_SHOW_TARGET.
            if (actionType == ACTION_SHOW_TARGET && payload != null) {
                showAction(payload)
                return true
            }
            return false
        }

        override fun run() {
            try {
                when (actionType) {
                    ACTION_LOADED -> onLoaded()
                    ACTION_SHOW_PREPARE -> try {
                        onPrepare()
                    } catch (e: Throwable) {
                        postAction(e.toString(), 0, 360f)
                    }

                    ACTION_SHOW_LOCKED -> try {
                        doShow()
                    } catch (e: Throwable) {
                        // A doShow exception becomes a show failure, posted back on the worker.
                        showFailed(e.toString())
                    }

                    ACTION_CLOSED -> {
                        contentListener?.onClosed(this@MediationAd)
                    }

                    ACTION_SHOW_FAIL -> {
                        val contentListener = contentListener
                        if (contentListener != null)
                            contentListener.onShowFailed(this@MediationAd, payload as String)
                        else
                            reportFailure("Show failed skipped because Content Listener is Null")
                    }
                }
            } catch (e: Throwable) {
                // An exception from any handler is reported with its action number instead of
                // propagating out of the executor.
                reportFailure("Action $actionType exception: $e")
            }
        }
    }

    //endregion
}
