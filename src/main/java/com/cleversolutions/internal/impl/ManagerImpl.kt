/*
 * Runs one ad mediation manager. Public load, show, enable and app-return calls become numbered
 * ManagerTask jobs that run on the AppExecutors worker, so the manager's state is changed on that
 * thread. Startup (task 1) takes settings from a cache file, a bundled raw resource or defaults,
 * swaps in demo data in test mode, and then either calls applySettings directly or runs
 * RemoteSettingsRequest. applySettings merges the chosen data into settings, fills
 * CoreState.appInfo, prefs, analytics and privacy, and ends by calling initialize. initialize
 * pushes values into each adapter, rebuilds the banner, interstitial and rewarded requests from
 * the final settings, and posts task 15 to report success to initListeners on the main thread.
 */
package com.cleversolutions.internal.impl

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.internal.mediation.AdEventListener
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.ChainedList
import com.cleversolutions.internal.MediationData
import com.cleversolutions.internal.PrefUtils
import com.cleversolutions.internal.RemoteSettingsRequest
import com.cleversolutions.internal.consent.ConsentDialog
import com.cleversolutions.internal.content.HiddenAgentContent
import com.cleversolutions.internal.mediation.BannerLoader
import com.cleversolutions.internal.mediation.MediationRequest
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.AdManagerHolder
import com.cleversolutions.internal.services.CoreState
import com.cleversolutions.internal.services.MediationLoader
import com.cleversolutions.internal.services.NetworkStateManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Holds one manager's ad state. Work is queued as ManagerTask jobs on the AppExecutors worker. The manager
 * registers itself as CAS.manager, and CoreState.activeAds holds it only weakly, so that map does
 * not keep it alive.
 */
class ManagerImpl constructor(builder: CasManagerBuilder) : MediationManager {

    /**
     * Listeners that tasks 15 and 20 notify by walking from head through the next links. Task 15
     * empties the list afterwards, so each listener hears about success at most once.
     */
    val initListeners = ChainedList<InitializationListener>()
    val loadListeners = ChainedList<AdLoadCallback>()
    val adEventListeners = ChainedList<AdEventListener>()

    /**
     * Key under which the manager is stored in CoreState.activeAds. During test-mode startup,
     * whether it contains a '.' decides if the cache and remote settings paths still run.
     */
    private val managerId = builder.casId

    /**
     * Bit mask of enabled ad types. Task 7 treats 1 as banner, 2 as interstitial and 4 as
     * rewarded, so 7 means all three are enabled.
     */
    private var enabledTypes = builder.enabledAdTypes
    /**
     * Becomes true only near the end of initialize. Task 11 reads it to choose the floor array for
     * a new banner loader.
     */
    var initialized = false
    /**
     * Replaced during startup by cached, bundled, default or demo data, and again by
     * applySettings. The request objects hold a reference to it, which is why initialize rebuilds
     * them after the final settings are known.
     */
    var settings = MediationData()
    /**
     * Starts with an empty float array and no size. initialize swaps it for a copy made by
     * withFloors with settings.b; the rewarded request gets settings.c.
     */
    var interstitialManager = MediationRequest(AdType.Interstitial, settings, FloatArray(0), null)
    var rewardedManager = MediationRequest(AdType.Rewarded, settings, FloatArray(0), null)
    /**
     * One BannerLoader per AdSize. Task 11 creates each loader on first use, and initialize
     * replaces them with copies.
     */
    private var banners = HashMap<AdSize, BannerLoader>()
    /**
     * Filled with demo content during test-mode startup, but only while it is still null.
     */
    var lastPageAd: LastPageAdContent? = null

    init {
        // Removing the listener first keeps it from being registered twice, and placing it at the
        // head makes it the first listener notified.
        builder.completionListener?.let {
            initListeners.remove(it)
            initListeners.head = ChainedList.Node(it, initListeners.head)
        }
        // The requests need this back-reference to the manager, and it must be set before any task
        // can start them.
        interstitialManager.manager = this
        rewardedManager.manager = this
        // Assigning CAS.manager means the most recently built manager replaces the earlier one
        // there.
        CAS.manager = this

        // The entry is keyed by managerId, so a second manager with the same id replaces the first
        // one's entry.
        CoreState.activeAds[managerId] = WeakReference(this)
        // Startup runs later on the worker. Until it runs, settings is a default MediationData and
        // initialized is false.
        AppExecutors.workerHandler.post(ManagerTask(1, builder))
    }

    override fun getManagerId(): String {
        return managerId
    }

    override fun isAdTypeEnabled(type: AdType): Boolean {
        // Parsed as (enabledTypes and flag) == flag, because the infix and binds tighter than ==.
        // Example: a mask of 5 with flag 2 gives 0, so interstitial reads as disabled.
        return enabledTypes and type.toFlag() == type.toFlag()
    }

    override fun showInterstitial(activity: Activity?, callback: AdCallback?) {
        // The show is deferred to the worker as task 4, with the activity carried in argument and
        // the callback in extra.
        AppExecutors.postOnWorkerNow(ManagerTask(4, activity, callback))
    }

    fun loadInterstitial() {
        // Task 2 resets the interstitial request state and then starts a new request.
        AppExecutors.postOnWorkerNow(ManagerTask(2))
    }

    fun loadRewardedAd() {
        // Task 3 does the same reset and start for the rewarded request.
        AppExecutors.postOnWorkerNow(ManagerTask(3))
    }

    override fun showRewardedAd(activity: Activity?, callback: AdCallback?) {
        AppExecutors.postOnWorkerNow(ManagerTask(5, activity, callback))
    }

    fun setEnabled(type: AdType, enable: Boolean) {
        // Task 7 changes the mask on the worker. Enabling a type can also start automatic requests
        // for it.
        AppExecutors.postOnWorkerNow(ManagerTask(7, type, enable))
    }

    /** The callback hears the interstitial shown when the user returns to the app. */
    fun enableAppReturnAds(callback: AdCallback) {
        // Task 16 stores an AdManagerHolder for this manager in CoreState, replacing any holder
        // another manager set.
        AppExecutors.postOnWorkerNow(ManagerTask(16, callback))
    }

    fun disableAppReturnAds() {
        // Task 17 clears the shared holder unless it belongs to a different manager.
        AppExecutors.postOnWorkerNow(ManagerTask(17))
    }

    fun skipNextAppReturnAds() {
        // Task 18 marks the current holder as cancelled, whichever manager owns it.
        AppExecutors.postOnWorkerNow(ManagerTask(18))
    }

    /**
     * ManagerTask type codes: 1 startup, 2/3 load, 4/5 show, 7 enable or disable a type, 8 banner
     * dispatch, 11 attach a banner, 15 report success through call(), 16-18 activity callbacks, 19
     * retry initialize(), 20 report "No connection".
     */
    inner class ManagerTask constructor(
        val type: Int, val argument: Any? = null, val extra: Any? = null
    ) : Runnable, Callable<Any> {

        /**
         * call() does work only for type 15. Every other type returns Unit with no effect, so
         * using it as a Callable is meaningful only for reporting success.
         */
        override fun call(): Any {
            if (type == 15) {
                // Built with a null first argument, while task 20 passes "No connection" in that
                // position.
                val result = InitialConfiguration(null, this@ManagerImpl)
                var node = initListeners.head
                while (node != null) {
                    // next is read before the callback runs, so the walk continues even if a
                    // listener unlinks itself. A listener that throws is logged, and the remaining
                    // listeners still run.
                    val next = node.next
                    try {
                        node.value.onCASInitialized(result)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    node = next
                }
                // Clearing head makes success a one-shot notification. A listener added later is
                // not called by this run.
                initListeners.head = null
            }
            return Unit
        }

        override fun run() {
            when (type) {
                // Running type 15 as a Runnable lets initialize post it to the main thread.
                15 -> call()
                1 -> {
                    // The argument must be the CasManagerBuilder passed from init, or this cast
                    // throws.
                    val builder = argument as CasManagerBuilder
                    val userId = builder.userId
                    // An empty userId leaves the stored CoreState.userId unchanged, so a later
                    // manager built without a user id does not erase it.
                    if (userId.isNotEmpty()) {
                        CoreState.userId = userId
                    }
                    val casMetadata = builder.mediationExtras
                    // Entries are merged into CoreState.casMetadata. A key this builder shares
                    // with an earlier one overwrites the older value.
                    if (casMetadata.isNotEmpty()) {
                        for ((key, value) in casMetadata) {
                            CoreState.casMetadata[key] = value
                        }
                    }
                    builder.contextService?.let { CoreState.setMediation(it) }
                    val context = (CoreState.contextService as ActivityTracker).requireApplication()
                    try {
                        // The stored impression depth and revenue fall back to the current
                        // CoreState values when their keys are missing. Any failure here is logged
                        // and startup continues.
                        val prefs = com.vungle.warren.utility.d.O(context)
                        val editor = prefs.edit()
                        CoreState.impressionDepth =
                            prefs.getInt("prefs_impression_depth", CoreState.impressionDepth)
                        CoreState.impressionRevenue =
                            prefs.getLong("prefs_impression_revenue", CoreState.impressionRevenue)
                        CoreState.privacy.readPreferences(prefs, editor)
                        editor.apply()
                    } catch (e: Throwable) {
                        Log.w("CAS", "Edit CAS Prefs failed: ${e.javaClass.name}", e)
                    }
                    // A connectivity holder with no ConnectivityManager is replaced by a
                    // NetworkStateManager bound to the worker handler. If construction fails, the
                    // old holder stays.
                    if (CoreState.connectivity.getConnectivityManager() == null) {
                        try {
                            CoreState.connectivity = NetworkStateManager(context, AppExecutors.workerHandler)
                        } catch (e: Throwable) {
                            Log.w("CAS", "NetworkStateManager: ${e.javaClass.name}", e)
                        }
                    }
                    MediationLoader.prepareAdapters()
                    val applicationContext =
                        (CoreState.contextService as ActivityTracker).requireApplication().applicationContext
                    // The same suffix names the cache file, the raw resource and the stored
                    // timestamp key, so managers with different suffixes keep separate settings.
                    val file = PrefUtils.getPrefSuffix(this@ManagerImpl)
                    var loadedSettings: MediationData? = null

                    try {
                        // The file sits in cacheDir, so after the app cache is cleared, startup
                        // falls through to the bundled resource.
                        val settingsFile = File(applicationContext.cacheDir, "CAStata$file")
                        if (settingsFile.exists()) {
                            val stream = FileInputStream(settingsFile)
                            InputStreamReader(stream, Charsets.UTF_8).use {
                                loadedSettings = try {
                                    Gson().fromJson(it, MediationData::class.java)
                                } catch (e: JsonParseException) {
                                    // Rethrowing the wrapped cause, when there is one, lets the
                                    // catch below log the underlying exception class.
                                    throw e.cause ?: e
                                }
                                // Flag w does not come from the cached file. It is recomputed from
                                // a stored value whose key uses the suffix. Later it
                                // decides between applying these settings directly and running
                                // RemoteSettingsRequest.
                                loadedSettings?.let { cache ->
                                    cache.w = !com.vungle.warren.utility.d.S(
                                        com.vungle.warren.utility.d.O(applicationContext),
                                        "adsremotelasttime$file", 10L
                                    )
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Any failure, including a corrupt file, discards the cached data, and the
                        // raw resource is tried next.
                        Log.w("CAS", "Read data from cache: ${e.javaClass.name}", e)
                        loadedSettings = null
                    }

                    //Application started has not been cached or been clear cache
                    if (loadedSettings == null) {
                        try {
                            val resourceId = try {
                                // getIdentifier returns 0 when no resource has that name. That 0
                                // is turned into NotFoundException below, so the missing case
                                // shares one log message.
                                applicationContext.resources.getIdentifier(
                                    "cas_settings$file",
                                    "raw",
                                    applicationContext.packageName
                                )
                            } catch (e: Throwable) {
                                Log.w("CAS", "Get raw resources: ${e.javaClass.name}", e)
                                0
                            }
                            if (resourceId == 0) {
                                throw Resources.NotFoundException()
                            }
                            val stream = applicationContext.resources.openRawResource(resourceId)
                            InputStreamReader(stream, Charsets.UTF_8).use {
                                loadedSettings = try {
                                    Gson().fromJson(it, MediationData::class.java)
                                } catch (e: JsonParseException) {
                                    throw e.cause ?: e
                                }
                            }
                            // Gson returns null for empty input, and that is also treated as a
                            // missing resource.
                            if (loadedSettings == null) {
                                throw Resources.NotFoundException()
                            }
                            // With w false, the code below runs RemoteSettingsRequest, so bundled
                            // data is never used without a remote update.
                            loadedSettings!!.w = false
                            // The listed fields are cleared and p is set to 4, which is the value
                            // applySettings checks in analytics.flags before it copies p over.
                            loadedSettings!!.run {
                                n = null
                                r = null
                                t = null
                                e = null
                                p = 4
                            }
                        } catch (e: Resources.NotFoundException) {
                            loadedSettings = null
                            Log.w("CAS", "Settings res/raw/cas_settings$file.json not found!")
                        } catch (e: Throwable) {
                            Log.w("CAS", "Failed to read res/raw/cas_settings$file.json: ${e.javaClass.name}", e)
                            loadedSettings = null
                        }
                        // Default Settings
                        if (loadedSettings == null) {
                            // Last resort, so the code that follows can use loadedSettings!!
                            // without a null check.
                            loadedSettings = MediationData()
                        }
                    }

                    // Check for TestModeEnabled
                    var isTestModeEnabled = builder.testAdMode
                    // A value already in CoreState.testAdMode overrides builder.testAdMode.
                    // Otherwise the first manager stores its own test-mode choice there.
                    val storedTestAdMode = CoreState.testAdMode
                    if (storedTestAdMode != null) {
                        isTestModeEnabled = storedTestAdMode
                    } else {
                        CoreState.testAdMode = isTestModeEnabled
                        if (!isTestModeEnabled) {
                            // The device id is checked against testDeviceIDs only when test mode
                            // was not requested and no stored value exists. A null id skips both
                            // the match and the hint.
                            val advertisingId = CoreState.appInfo.getDeviceId(applicationContext)
                            if (advertisingId != null) {
                                if ((CAS.settings as DefaultSettings).testDeviceIDs.any {
                                        it == advertisingId
                                    }) {
                                    Log.w("CAS", "Test ads mode is activated because your device is listed for testing.")
                                    // A listed device forces test mode, stores it in
                                    // CoreState.testAdMode and sets CoreState.paused.
                                    isTestModeEnabled = true
                                    CoreState.testAdMode = true
                                    CoreState.paused = true
                                } else if (CoreState.testAdMode == false) {
                                    // An unlisted device gets a log hint that includes its device
                                    // id.
                                    Log.i(
                                        "CAS",
                                        "To get test ads on this device, set \nCAS.settings.testDeviceIDs = setOf(\"${CoreState.appInfo.deviceId}\")"
                                    )
                                }
                            }
                        }
                    }

                    // Apply Demo data for test purpose
                    if (isTestModeEnabled) {
                        if (CoreState.debugMode) {
                            Log.d("CAS", "Apply DEMO ad data for test")
                        }
                        // Demo settings start from defaults. Only d, h and j are taken from the
                        // "testMediationData" metadata JSON, and only when that JSON is non-empty.
                        val demoData = MediationData()
                        CoreState.getCasMetadata("testMediationData")
                            ?.let { json ->
                                if (json.isNotEmpty()) {
                                    Gson().fromJson(json, MediationData::class.java)
                                        .let {
                                            demoData.d = it.d
                                            demoData.h = it.h
                                            demoData.j = it.j
                                        }
                                }
                            }
                        // Priorities fall with list position. Three entries give 0.003, 0.002 and
                        // 0.001, and the same array is shared by a, b and c.
                        val demoPriorities = FloatArray(demoData.d.size) { i ->
                            (demoData.d.size - i) / 1000f
                        }
                        demoData.a = demoPriorities
                        demoData.b = demoPriorities
                        demoData.c = demoPriorities
                        settings = demoData
                        // w is copied from the loaded data, so the cache-or-remote choice below
                        // follows that data and not the demo default.
                        demoData.w = loadedSettings!!.w

                        if (lastPageAd == null) {
                            var content: LastPageAdContent? = LastPageAdContent(
                                "Demo Publisher",
                                "Nice job! You're displaying test ad from CAS.",
                                "https://publisher.example",
                                "https://media.example/cas_bg.jpg",
                                "https://publisher.example/img/test/round-logo.png"
                            )
                            // Content with an empty destinationURL is logged and dropped, which
                            // leaves lastPageAd null.
                            if (content!!.destinationURL.isEmpty()) {
                                Log.e(
                                    "CAS",
                                    "Last Page Ad should always have a non-empty destination URL. Please fill ad fields and try again to apply the content."
                                )
                                content = null
                            }
                            lastPageAd = content
                        }
                        // In test mode, a managerId without '.' skips both the cache and remote
                        // paths. applySettings(null) keeps the demo settings and then goes on to
                        // initialize.
                        if (!managerId.contains('.')) {
                            applySettings(null)
                            return
                        }
                    } else {
                        // Outside test mode, the loaded data becomes settings as is.
                        settings = loadedSettings!!
                    }
                    // In test mode, applySettings sees testAdMode == true and copies only
                    // selected fields into the demo settings. It does not replace them.
                    if (loadedSettings!!.w) {
                        if (CoreState.debugMode) {
                            Log.d("CAS", "Remote Settings loaded from cache")
                        }
                        applySettings(loadedSettings)
                    } else {
                        if (CoreState.debugMode) {
                            Log.d("CAS", "Require update Remote Settings")
                        }
                        // Used when w is false. The request is built with the current enabled mask
                        // and framework info, and run() is called directly on the worker thread.
                        RemoteSettingsRequest(
                            applicationContext,
                            this@ManagerImpl,
                            enabledTypes,
                            builder.frameworkName,
                            builder.frameworkVersion
                        ).run()
                    }
                }
                2 -> {
                    // The state is reset first, so startRequest begins a fresh request cycle.
                    interstitialManager.resetRequestState()
                    interstitialManager.startRequest()
                }
                3 -> {
                    rewardedManager.resetRequestState()
                    rewardedManager.startRequest()
                }
                4 -> {
                    // The third argument is true for interstitial and false for rewarded.
                    interstitialManager.show(
                        argument as? Activity, extra as? AdCallback, true
                    )
                }
                5 -> {
                    rewardedManager.show(
                        argument as? Activity, extra as? AdCallback, false
                    )
                }
                7 -> {
                    // argument and extra hold the AdType and Boolean that setEnabled passed.
                    val adType = argument as AdType
                    val enable = extra as Boolean
                    val adTypeFlag = adType.toFlag()
                    if (enable) {
                        // Example: a mask of 4 with interstitial (2) enabled becomes 6.
                        enabledTypes = enabledTypes or adTypeFlag
                        val application = (CoreState.contextService as ActivityTracker).application
                        if (application != null) {
                            // The new mask is passed on only when the tracker already has an
                            // application.
                            com.vungle.warren.utility.d.N(
                                com.vungle.warren.utility.d.O(application), application, enabledTypes
                            )
                        }
                        // Enabling starts automatic requests for the newly enabled type. Disabling
                        // only clears the bit and does not touch requests already running.
                        when (adTypeFlag) {
                            1 -> {
                                for (banner in banners) {
                                    banner.value.autoRequest()
                                }
                            }
                            2 -> {
                                interstitialManager.autoRequest()
                            }
                            4 -> {
                                rewardedManager.autoRequest()
                            }
                        }
                    } else {
                        // Example: a mask of 7 with interstitial (2) disabled becomes 5.
                        enabledTypes = enabledTypes and adTypeFlag.inv()
                    }
                }
                8 -> {
                    // The loader is looked up by the size in argument. If no loader exists for
                    // that size, nothing happens.
                    banners[argument as AdSize]?.dispatchQueue(1, extra as AdSize)
                }
                11 -> {
                    val banner = argument as BannerViewImpl
                    val callback = extra as? HiddenAgentContent
                    // Banners of the same size share one loader and queue on it.
                    val loader = banners[banner.size]
                    if (loader != null) {
                        loader.enqueue(banner, callback)
                    } else {
                        val bannerLoader = BannerLoader(
                            AdType.Banner, settings,
                            if (initialized) settings.a else FloatArray(0), banner.size
                        )
                        bannerLoader.manager = this@ManagerImpl

                        // Mark banner size is used in this app
                        val context = banner.context
                        val prefs = com.vungle.warren.utility.d.O(context)
                        val bannerSize = banner.size
                        try {
                            val standardSize = bannerSize.toStandardSize()
                            // Adaptive sizes give 8, type 3 gives 32 with a standard size or 48
                            // without one, and everything else gives 0; the standard-size bit is
                            // then ORed in. Example: type 3 at LEADERBOARD gives 34, and a plain
                            // size matching BANNER gives 1.
                            var bannerFlag = if (bannerSize.isAdaptive) {
                                8
                            } else if (bannerSize.type == 3) {
                                if (standardSize == null) 48 else 32
                            } else {
                                0
                            }
                            bannerFlag = bannerFlag or when (standardSize) {
                                AdSize.BANNER -> 1
                                AdSize.LEADERBOARD -> 2
                                AdSize.MEDIUM_RECTANGLE -> 4
                                else -> 0
                            }
                            val editor = prefs.edit()
                            // When d.R returns true, the flag is merged into the stored bits and
                            // written only if it adds a bit. Example: stored 1 and flag 8 writes
                            // 9, while stored 9 and flag 1 writes nothing. Otherwise this flag
                            // alone is stored.
                            if (com.vungle.warren.utility.d.R(editor, context, prefs)) {
                                val alreadyAdded = prefs.getInt("using_banner_size", 0)
                                if (alreadyAdded != alreadyAdded or bannerFlag) {
                                    editor.putInt("using_banner_size", alreadyAdded or bannerFlag)
                                    editor.apply()
                                }
                            } else {
                                editor.putInt("using_banner_size", bannerFlag)
                                editor.apply()
                            }
                        } catch (e: Throwable) {
                            Log.w("CAS", "Save banner size: ${e.javaClass.name}", e)
                        }

                        // The loader is registered before enqueue, so later banners of this size
                        // reuse it.
                        banners[banner.size] = bannerLoader
                        bannerLoader.enqueue(banner, callback)
                    }
                }
                16 -> {
                    CoreState.appReturnHolder = AdManagerHolder(this@ManagerImpl, argument as AdCallback)
                }
                17 -> {
                    // Returns when the holder belongs to another manager. The holder is cleared
                    // when it is this manager's, and also when none is set.
                    if (CoreState.appReturnHolder?.manager?.let {
                            it != this@ManagerImpl
                        } == true) return
                    CoreState.appReturnHolder = null
                }
                18 -> {
                    // Does nothing when no holder is set.
                    CoreState.appReturnHolder?.cancelled = true
                }
                19 -> {
                    // Reached when runWhenReady has taken the type-19 task and later runs it.
                    initialize()
                }
                20 -> {
                    // Reports failure to initListeners. head is not cleared here, so the same
                    // listeners can still hear of success later through task 15.
                    val result = InitialConfiguration("No connection", this@ManagerImpl)
                    var node = initListeners.head
                    while (node != null) {
                        val next = node.next
                        try {
                            node.value.onCASInitialized(result)
                        } catch (e: Throwable) {
                            Log.e("CAS", "From event", e)
                        }
                        node = next
                    }
                }
            }
        }
    }

    /**
     * Runs on the worker thread. It also runs again through ManagerTask type 19.
     */
    @WorkerThread
    fun initialize() {
        // If CoreState.runWhenReady returns true, nothing else runs. The type-19 task it is given
        // calls initialize() again.
        if (CoreState.runWhenReady(ManagerTask(19))) return

        // Test mode is logged at error level. The mask is printed in base 2, so 7 shows as 111.
        if (CoreState.testAdMode == true) {
            Log.e(
                "CAS",
                "Initialization complete in TEST AD MODE by CAS version: "
                        + com.cleversolutions.ads.android.CAS.getSDKVersion()
                        + " for enabled placements: " + enabledTypes.toString(2)
                        + "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\n"
                        + "Make sure you replace these test ad mode to FALSE before publishing your app.\n"
                        + "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
        } else {
            Log.d(
                "CAS",
                "Initialization complete with id: ${managerId} by CAS version: " +
                        com.cleversolutions.ads.android.CAS.getSDKVersion() +
                        " for enabled placements: " +
                        enabledTypes.toString(2)
            )
        }
        val settings = settings

        settings.w = true
        var typeIndex = 0
        // typeIndex counts every entry in settings.d, including entries with no adapter, so
        // position i in a, b and c lines up with entry i in d.
        for (candidate in settings.d) {
            val adapterKey = candidate.getNet()
            val adapter = MediationLoader.getAdapter(adapterKey)
            if (adapter != null) {
                // Only an empty appID is filled: from h for one net name, from j for two others.
                // Any other name, or a null value, leaves it empty.
                if (adapter.appID.isEmpty()) {
                    when (adapter.net) {
                        "AdMob" -> settings.h
                        "AppLovin" -> settings.j
                        "MAX" -> settings.j
                        else -> null
                    }?.let { adapter.appID = it }
                }
                // i indexes both the a, b, c arrays and adapter.adTypeECPM. An array too short for
                // typeIndex is skipped, and the stored value can only rise. Example: a = [0.003,
                // 0.002] at typeIndex 1 over a stored 0.001 gives 0.002.
                for (i in 0..2) {
                    val arr = when (i) {
                        0 -> settings.a
                        1 -> settings.b
                        2 -> settings.c
                        else -> continue
                    }
                    if (typeIndex < arr.size) {
                        val ecpm = arr[typeIndex]
                        adapter.adTypeECPM[i] = maxOf(ecpm, adapter.adTypeECPM[i])
                    }
                }
                try {
                    // A failure is logged only in debug mode, and the remaining candidates are
                    // still processed.
                    adapter.prepareSettings(candidate)
                } catch (e: Throwable) {
                    val adapterName = candidate.getLabel()
                    if (CoreState.debugMode) {
                        Log.println(Log.DEBUG, "CAS", "$adapterName Apply settings failed: $e")
                    }
                }
            }
            typeIndex++
        }

        // Runs after every candidate is prepared and covers every cached adapter that reports
        // isEarlyInit, not only the adapters listed in d.
        MediationLoader.adapterCache?.let { all ->
            all.forEach {
                if (it.value.isEarlyInit()) {
                    it.value.initialize()
                }
            }
        }
        // Both flags are set before the loaders are rebuilt, so a banner attached after this point
        // gets settings.a directly.
        initialized = true
        CoreState.initialized = true

        // Banner loaders are rebuilt from settings.a, interstitial from settings.b and rewarded
        // from settings.c, and the old objects are dropped from the manager.
        val newMap = HashMap<AdSize, BannerLoader>(banners.size)
        for (banner in banners) {
            newMap[banner.key] = banner.value.createCopy(settings, settings.a)
        }
        banners = newMap
        interstitialManager = interstitialManager.withFloors(settings, settings.b)
        rewardedManager = rewardedManager.withFloors(settings, settings.c)

        // Success is posted to the main thread only when some listener is waiting.
        if (initListeners.head != null) {
            AppExecutors.postOnMainDelayed(0L, ManagerTask(15))
        }
    }

    /**
     * Merges remote or cached data into settings, updates device info, prefs, analytics and
     * privacy, and finishes by calling initialize.
     */
    @WorkerThread
    fun applySettings(data: MediationData?) {
        // null data keeps the current settings, which is how the test-mode shortcut reaches
        // initialize with the demo data intact.
        if (data != null) {
            if (CoreState.debugMode) {
                Log.d("CAS", "Update Remote settings success")
            }
            if (CoreState.testAdMode == true) {
                // In test mode, the demo adapter list and floors are kept, and only the listed
                // fields are copied from the data.
                val cacheSettings = settings
                cacheSettings.e = data.e
                cacheSettings.m = data.m
                cacheSettings.l = data.l
                cacheSettings.u = data.u
                cacheSettings.s = data.s
                cacheSettings.g = data.g
                cacheSettings.t = data.t
                cacheSettings.r = data.r
                cacheSettings.o = data.o
            } else {
                settings = data
            }
        }
        val settings = settings
        // Only a q above zero replaces CoreState.retryCount.
        if (settings.q > 0) {
            CoreState.retryCount = settings.q
        }
        val context = (CoreState.contextService as ActivityTracker).requireApplication()
        val appInfo = CoreState.appInfo

        // An address containing ':' is IPv6, otherwise IPv4
        appInfo.ipv6 = if (settings.r?.contains(':') == true) settings.r else appInfo.ipv6
        appInfo.ipv4 = if (settings.r?.contains(':') == false) settings.r else appInfo.ipv4

        // A non-null t is used as is. Otherwise a non-empty s is converted with
        // Locale.getISO3Country, so "DE" gives "DEU", and a conversion failure stores null.
        settings.t?.let { appInfo.countryIso3 = it }
            ?: settings.s?.let { countryCode2 ->
                if (countryCode2.isNotEmpty()) {
                    appInfo.countryIso3 = try {
                        Locale("en", countryCode2).isO3Country
                    } catch (e: Throwable) {
                        Log.w("CAS", "Convert Country ISO code 2 to 3: ${e.javaClass.name}", e)
                        null
                    }
                }
            }
        settings.u?.let { appInfo.location = it }

        appInfo.collectAppInfo(context)
        appInfo.collectUserAgent(context, null)
        appInfo.collectDeviceInfo(context)
        appInfo.getDeviceId(context)

        // Computed once. Only GSM phones give a value, and it is URL-encoded; other phone types
        // and failures leave null.
        if (appInfo.operatorName == null) {
            appInfo.operatorName = try {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                    URLEncoder.encode(telephonyManager.networkOperatorName, "UTF-8")
                } else null
            } catch (e: Throwable) {
                Log.w("CAS", "Get operator name: ${e.javaClass.name}", e)
                null
            }
        }

        // OpenRTB secure: 0 below API 23 or when cleartext is permitted, 1 when it is refused or
        // the check throws.
        appInfo.secure = try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted
            ) 0 else 1
        } catch (e: Throwable) {
            1
        }

        // The result is 5 for an xlarge layout at one of the listed densities and 4 otherwise,
        // failures included. An xlarge screen at xxhigh density is not listed, so it gets 4.
        appInfo.deviceType = try {
            var isLargeScreen = false
            val dm = context.resources.displayMetrics
            val screenType =
                context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            if (screenType == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                val density = dm.densityDpi
                isLargeScreen = density == DisplayMetrics.DENSITY_MEDIUM ||
                        density == DisplayMetrics.DENSITY_HIGH ||
                        density == DisplayMetrics.DENSITY_TV ||
                        density == DisplayMetrics.DENSITY_XHIGH
            }
            if (isLargeScreen) 5 else 4
        } catch (e: Throwable) {
            Log.w("CAS", "Get Display metrics: ${e.javaClass.name}", e)
            4
        }
        // Looked up only while no id is set. Devices matched by manufacturer or the TV feature
        // read Settings.Secure directly. Other devices skip the lookup when consent is 2;
        // otherwise they try AdvertisingIdClient first and fall back to Settings.Secure.
        if (appInfo.advertisingId == null) {
            if (Build.MANUFACTURER.equals("amazon", true)
                || context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")
            ) {
                try { // Get Amazon Fire Advertising ID
                    context.contentResolver.apply {
                        appInfo.advertisingId = Settings.Secure.getString(
                            this,
                            "advertising_id"
                        )
                        appInfo.limitAdTracking = Settings.Secure.getInt(this, "limit_ad_tracking")
                    }
                } catch (e: Throwable) {
                    Log.w("CAS", "Advertising ID is not available for this device")
                }
            } else {
                // Consent state 2 (declined) skips the Advertising ID request and limits tracking
                if (CoreState.privacy.consentStatus == 2) {
                    appInfo.limitAdTracking = 1
                    appInfo.advertisingId = null
                } else {
                    try { // Get Google Play Advertising ID
                        // getAdvertisingIdInfo blocks and must not run on the main thread. Here it
                        // runs on the worker.
                        AdvertisingIdClient.getAdvertisingIdInfo(context).let { info ->
                            appInfo.limitAdTracking = if (info.isLimitAdTrackingEnabled) 1 else 0
                            appInfo.advertisingId = info.id
                        }
                    } catch (e: Throwable) {
                        try { // Get Android Advertising ID
                            context.contentResolver.apply {
                                appInfo.advertisingId = Settings.Secure.getString(this, "advertising_id")
                                appInfo.limitAdTracking = Settings.Secure.getInt(this, "limit_ad_tracking")
                            }
                        } catch (e: Throwable) {
                            Log.w("CAS", "Advertising ID is not available for this device")
                        }
                    }
                }
            }
        }
        // When neither address came from settings, a task that receives appInfo is handed to
        // AppExecutors.executor.
        if (appInfo.ipv4 == null && appInfo.ipv6 == null) {
            try {
                AppExecutors.executor.execute(androidx.core.widget.c_2(appInfo, 5))
            } catch (e: Throwable) {
                Log.w("CAS", "Call public API to find global IP: ${e.javaClass.name}", e)
            }
        }

        // Update local data
        val adsSettings = CAS.settings as DefaultSettings
        try {
            val prefs = com.vungle.warren.utility.d.O(context)
            val edit = prefs.edit()
            // isEditing decides whether stored prefs are read back into settings when neither the
            // remote nor the local value is set.
            val isEditing = com.vungle.warren.utility.d.R(edit, context, prefs)

            // A remote value above -1 wins. Otherwise a local value above -1 is saved, or, when
            // isEditing is true, the stored value is loaded with -1 raised to 0. Example: l = -1,
            // local -1 and no stored key gives 0.
            if (settings.l > -1) {
                adsSettings.bannerRefreshInterval = settings.l.coerceAtLeast(0)
                if (CoreState.debugMode) {
                    Log.d(
                        "CAS",
                        "The interval display Banner between load next Ad changed "
                                + "to ${settings.l} seconds by Remote Settings"
                    )
                }
            } else {
                val localValue = adsSettings.bannerRefreshInterval
                if (localValue > -1) {
                    edit.putInt("pref_banner_refresh", localValue)
                } else if (isEditing) {
                    adsSettings.bannerRefreshInterval =
                        prefs.getInt("pref_banner_refresh", -1).coerceAtLeast(0)
                }
            }
            // Same order as the banner interval, but the value read back is not raised, so -1 can
            // remain.
            if (settings.m > -1) {
                adsSettings.interstitialInterval = settings.m.coerceAtLeast(0)
                if (CoreState.debugMode) {
                    Log.d(
                        "CAS",
                        "The interval between impressions Interstitial Ad changed "
                                + "to ${settings.m} seconds by Remote Settings"
                    )
                }
            } else if (adsSettings.interstitialInterval > -1) {
                edit.putInt("pref_inter_interval", adsSettings.interstitialInterval)
            } else if (isEditing) {
                adsSettings.interstitialInterval = prefs.getInt("pref_inter_interval", -1)
            }
            // Loading mode has no remote value. A local value above -1 is saved; otherwise the
            // stored value is read back when isEditing is true.
            if (adsSettings.loadingMode > -1) {
                edit.putInt("pref_load_mode", adsSettings.loadingMode)
            } else if (isEditing) {
                adsSettings.loadingMode = prefs.getInt("pref_load_mode", -1)
            }
            // A non-null result from d.P is copied into the setting only when isEditing is true.
            com.vungle.warren.utility.d.P(
                edit, prefs, "pref_collect_analytics", adsSettings.analyticsCollectionEnabled
            )?.let {
                if (isEditing) {
                    adsSettings.analyticsCollectionEnabled = it
                }
            }
            com.vungle.warren.utility.d.P(
                edit, prefs, "pref_allow_inter_for_rew", adsSettings.allowInterstitialForRewarded
            )?.let {
                if (isEditing) {
                    adsSettings.allowInterstitialForRewarded = it
                }
            }
            // A throw anywhere above skips this apply, so none of the edits are saved.
            edit.apply()

        } catch (e: Throwable) {
            Log.w("CAS", "Edit CAS Prefs failed: ${e.javaClass.name}", e)
        }

        // Apply analytics
        val analytics = CoreState.analytics
        // The flags are replaced only while they still equal 4, and test mode adds bit 8. Example:
        // p = 1 in test mode gives 9.
        if (analytics.flags == 4) {
            analytics.flags = settings.p
            if (CoreState.testAdMode == true) {
                analytics.flags = analytics.flags or 8
            }
        }
        // Example: v = 25 gives a sampleRate of 0.75. Values outside 0..100 leave the rate
        // unchanged.
        if (settings.v in 0..100) {
            analytics.sampleRate = 1f - (settings.v / 100f)
        }

        // Apply privacy policy and consent flags
        val privacy = CoreState.privacy
        // A null e keeps the existing policy URL.
        settings.e?.let {
            if (CoreState.debugMode) {
                Log.d("CAS", "Server apply privacy policy: $it")
            }
            privacy.privacyPolicyUrl = it
        }
        val consentFlags = settings.g
        // Server flags fill in only statuses that are still 0. Bit 1 enables the consent value and
        // bit 2 picks 1 over 2; bits 4 and 8 do the same for CCPA. Example: g = 0x5 sets both to
        // 2, and 0xF sets both to 1.
        if (privacy.consentStatus == 0 && (consentFlags and 0x0001) == 0x0001) {
            privacy.consentStatus =
                if ((consentFlags and 0x0002) == 0x0002) 1 else 2
        }
        if (privacy.ccpaStatus == 0 && (consentFlags and 0x0004) == 0x0004) {
            privacy.ccpaStatus =
                if ((consentFlags and 0x0008) == 0x0008) 1 else 2
        }
        // Consent is required when f is 1, consent is not 1 and audience is 0.
        val showConsent = settings.f == 1
                && privacy.consentStatus != 1
                && privacy.audience == 0
        privacy.consentRequired = showConsent
        // Connect Consent
        val consentManager = CoreState.consentManager
        // The checked flag is set on the first pass, so later calls of applySettings never open
        // the dialog automatically again.
        if (!consentManager.checked) {
            consentManager.checked = true
            if (showConsent) {
                consentManager.autoPresented = true
                if (CoreState.debugMode) {
                    Log.d(
                        "CAS",
                        "The consent flow is presented automatically. If you don't want to ask the user's consent, then call " +
                                "\nCAS.buildManager().withConsentFlow(ConsentFlow(false)).create()"
                    )
                }
                // The dialog is posted to the main thread with the tracker's current active
                // activity.
                AppExecutors.postOnMain(
                    ConsentDialog((CoreState.contextService as ActivityTracker).activeActivity)
                )
            }
        }

        // The last step. initialize may defer itself through runWhenReady and run again later as
        // task 19.
        initialize()
    }
}
