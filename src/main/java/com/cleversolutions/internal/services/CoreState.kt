package com.cleversolutions.internal.services

import aa.Globals
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.mediation.AdContext
import com.cleversolutions.basement.ChainedList
import com.cleversolutions.internal.consent.ConsentState
import com.cleversolutions.internal.content.FullscreenContent
import com.cleversolutions.internal.impl.ManagerImpl
import com.squareup.picasso.Picasso
import ec.Logs
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide ad state. The two maps are concurrent. The other fields are plain vars with no
 * locking in this object.
 */
object CoreState {

    var initialized = false

    var appReturnHolder: AdManagerHolder? = null

    var testAdMode: Boolean? = null
    var debugMode = false
    val consentManager = ConsentState()

    val activityCallbacks = ActivityLifecycleTracker()
    @JvmField
    var contextService: AdContext = ActivityTracker(null, null)
    var connectivity: ConnectivityGate = ConnectivityDetector(null)

    val analytics = AnalyticsReporter()
    val privacy = PrivacySettings()
    val appInfo = AppInfo()

    var paused = false
    var impressionDepth = 0
    var impressionRevenue: Long = 0L
    var retryCount = 0

    var picasso: Picasso? = null
        get() {
            // Built on first read and cached in the backing field, so later reads return the same
            // instance. The first read needs contextService to hold an application.
            field?.let {
                return it
            }
            val context = (contextService as ActivityTracker).requireApplication().applicationContext
            return Picasso.Builder(context).build().also {
                field = it
            }
        }

    var sessionId = ""

    /**
     * English symbols keep the decimal separator a dot on any device locale. "#.#" drops trailing
     * zeros and keeps up to six fraction digits, e.g. 1.50 prints "1.5" and 2.0 prints "2".
     */
    val formatForPrice = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        .apply {
            maximumFractionDigits = 6
        }

    val activeAds = ConcurrentHashMap<String, WeakReference<ManagerImpl>>()
    val casMetadata = ConcurrentHashMap<String, String>()
    val mainThreadQueue = ChainedList<Runnable>()

    fun setMediation(value: AdContext) {
        // Setting the same context again returns early, so callbacks are not registered twice.
        if (value == contextService) return
        var oldActivityObserver = contextService
        // A null application marks the initial context, whose callbacks were never registered.
        if ((oldActivityObserver as ActivityTracker).application == null) {
            // Changed initial mediation
            (value as ActivityTracker).requireApplication()
                .registerActivityLifecycleCallbacks(activityCallbacks)
        } else if (oldActivityObserver is ActivityListener) {
            // Change last resumed activity
            activityCallbacks.listeners.remove(oldActivityObserver)
        }
        contextService = value
        oldActivityObserver = value
        if (oldActivityObserver is ActivityListener) {
            // Move the listener to the head of the list
            val listeners = activityCallbacks.listeners
            // Removing first means a listener already in the list moves to the head instead of
            // appearing twice.
            listeners.remove(oldActivityObserver)
            listeners.head = ChainedList.Node(oldActivityObserver, listeners.head)
        }
    }

    val isReady: Boolean
        get() = !activityCallbacks.hasActivity || consentManager.consentRequired

    @WorkerThread
    fun runWhenReady(task: Runnable): Boolean {
        // Returns false only when an activity is present, no consent is pending, no fullscreen
        // content is showing and the gate reports connected. Otherwise the task is queued and true
        // is returned.
        when {
            // First check we have Activity
            isReady -> {
                // Same remove-then-prepend as the listeners: an already queued task moves to the
                // front rather than being duplicated.
                mainThreadQueue.remove(task)
                mainThreadQueue.head = ChainedList.Node(task, mainThreadQueue.head)
            }
            // Second place for Activity placeholder
            FullscreenContent.isShowing -> {
                val pendingTasks = FullscreenContent.pendingTasks
                pendingTasks.remove(task)
                pendingTasks.head = ChainedList.Node(task, pendingTasks.head)
            }
            connectivity.isConnected() -> return false
            // Run delayed
            else -> connectivity.postDelayed(task)
        }
        return true
    }

    var userId = ""
    @JvmField
    var sessionTracker: SessionTracker? = null

    fun getCasMetadata(key: String): String? {
        // Failures are logged and read as a missing value instead of being thrown.
        return try {
            casMetadata[key]
        } catch (e: Throwable) {
            Logs.logError(e, Globals.messageBuilder("Get CAS Metadata", ": "), "CAS", e)
            null
        }
    }

}
