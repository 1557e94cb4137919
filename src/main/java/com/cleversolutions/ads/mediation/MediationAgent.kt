package com.cleversolutions.ads.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log

import androidx.annotation.WorkerThread

import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.mediation.AdapterConfig
import com.cleversolutions.internal.services.CoreState
import com.cleversolutions.internal.services.MediationLoader

import java.lang.ref.WeakReference

import kotlin.reflect.KClass

import org.json.JSONException

/**
 * Abstract child to create own Mediation Network integration
 *
 * @param net Network name of Integrated network
 */
abstract class MediationAgent(val net: String) {

    companion object {
        // Status of mediation agent
        const val STATE_INITIALIZED = 0
        const val STATE_NOT_INITIALIZED = 1
        const val STATE_INITIALIZING = 2
        const val STATE_TIMEOUT = 4
        const val STATE_FAILED = 5

        /** Tries the agent's initialization again. */
        @JvmStatic
        fun retryInit(agent: MediationAgent) {
            agent.initialize()
        }
    }

    /**
     * Listeners are held weakly so the agent does not keep them alive. The list is null until the
     * first listener is added and is reset to null after success or a thrown init error.
     */
    private var listeners: MutableList<WeakReference<VerifyListener>>? = null

    /**
     * Contains current status of network integrated SDK
     */
    internal var state = STATE_NOT_INITIALIZED

    /**
     * Contains Initialization verify error if present.
     */
    internal var errorMessage: String? = null

    /**
     * Contains network AppID need for initialize network SDK
     */
    var appID = ""

    /**
     * Contains Banner Standard ECPM, Interstitial ECPM, Rewarded ECPM
     */
    internal val adTypeECPM = FloatArray(3)

    /**
     * @return True mean initialization network SDK was succeed,
     * False need to call to initialize network.
     */
    open fun isInitialized(): Boolean {
        return state == STATE_INITIALIZED
    }

    /**
     * @return Current User Id or Null if not set
     */
    fun getUserID(): String? {
        return CoreState.sessionId
    }

    /**
     * Returns current watched Context of Application
     */
    fun getContextService(): AdContext {
        return CoreState.contextService
    }

    /**
     * @return Global ad settings
     */
    fun getSettings(): AdSettings {
        return CAS.settings
    }

    /**
     * @return True if demo ad mode is enabled
     */
    fun isDemoAdMode(): Boolean {
        return CoreState.testAdMode == true
    }

    /**
     * Returns Privacy Settings - containing user consents and age restriction flag
     */
    fun getPrivacySettings(): PrivacySettings {
        return CoreState.privacy
    }

    /**
     * Implement in agent to verify integration, returns error text or empty.
     */
    @WorkerThread
    open fun getVerifyError() = ""

    /**
     * Implement in agent to verify and prepare integration before starting initialization.
     */
    @WorkerThread
    open fun getVerifyError(isDSP: Boolean) = getVerifyError()

    /**
     * @return The Integrated network SDK Version.
     */
    @WorkerThread
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    abstract fun getVersionAndVerify(): String

    /**
     * @return The Required SDK Version.
     */
    @WorkerThread
    abstract fun getRequiredVersion(): String

    /**
     * @return Integration Error for network or null.
     */
    @WorkerThread
    open fun getIntegrationError(context: Context): String? = null

    /**
     * @param key Specific metadata key
     * @return CAS Metadata value for the key otherwise null.
     */
    fun getMetaData(key: String): String? {
        return CoreState.getCasMetadata(key)
    }

    /**
     * @return Remote config name of the bidding field for the ad type and banner size, or null
     */
    fun getRemoteField(adType: Int, size: AdSize?, allowMREC: Boolean, allowLeaderboard: Boolean): String? {
        var field: String? = null
        when (adType) {
            1 -> {
                val height = size?.height
                if (height != null) {
                    // Larger formats are checked first. With height 250 and MREC allowed the
                    // result is banner_rtbMREC. With height 250, MREC not allowed and leaderboard
                    // allowed it is banner_rtbLEAD. Height 60 gives banner_rtb, and 49 or less
                    // gives null. A null size or an ad type other than 1, 2 or 4 also gives null.
                    if (allowMREC && height > 249) {
                        field = "banner_rtbMREC"
                    } else if (allowLeaderboard && height > 89) {
                        field = "banner_rtbLEAD"
                    } else if (height > 49) {
                        field = "banner_rtb"
                    }
                }
            }
            2 -> field = "inter_rtb"
            4 -> field = "reward_rtb"
        }
        return field
    }

    /**
     * Override to initialize the network SDK
     */
    @WorkerThread
    abstract fun initMain()

    /**
     * Override to return True, if you need initialize network early.
     */
    @WorkerThread
    open fun isEarlyInit() = false

    /**
     * Override to return True, if you need initialize network for second process.
     */
    open fun onInitSecondProcess(context: Context) {}

    /**
     * Override to prepare settings from network info.
     */
    @WorkerThread
    @Throws(JSONException::class)
    open fun prepareSettings(info: NetInfo) {}

    /**
     * Override to create Banner Ad Content instances
     *
     * @param info used define Network Settings like PlacementID
     * @param size Maximum size of ad can be shown
     * @return new Instance of MediationAd for SmartBanner
     */
    @WorkerThread
    @Throws(NotFoundIDException::class, JSONException::class)
    open fun initBanner(info: NetInfo, size: AdSize): ViewAdBase {
        throw NotImplementedError("Format not supported")
    }

    /**
     * Override to create Interstitial Ad Content instances
     *
     * @return new Instance of MediationAd for Interstitial
     */
    @WorkerThread
    @Throws(NotFoundIDException::class, JSONException::class)
    open fun initInterstitial(info: NetInfo): MediationAd {
        throw NotImplementedError("Format not supported")
    }

    /**
     * Override to create Rewarded Ad Content instances
     *
     * @return new Instance of MediationAd for Rewarded
     */
    @WorkerThread
    @Throws(NotFoundIDException::class, JSONException::class)
    open fun initRewarded(info: NetInfo): MediationAd {
        throw NotImplementedError("Format not supported")
    }

    /**
     * Override to return new instance of BidAgent
     */
    @WorkerThread
    @Throws(JSONException::class)
    open fun initBidding(type: Int, info: NetInfo, size: AdSize?): BidAgent? {
        return null
    }

    /**
     * Override to return new instance of AppOpenAd
     *
     * @param settings network settings of the ad
     * @param manager MediationManager Instance used to get information and set callbacks
     */
    open fun initAppOpenAd(settings: String, manager: MediationManager): AppOpenAd? {
        return null
    }

    /**
     * @return Class type of network object used for verification
     * to ensure runtime safety
     */
    @WorkerThread
    open fun getNetworkClass(): KClass<*> {
        return AdapterConfig::class
    }

    /**
     * @return version of the network adapter
     */
    @WorkerThread
    open fun getAdapterVersion(): String {
        return ""
    }

    /**
     * Substitutes the code value of a static field
     * from the transferred class.
     *
     * Example how to use:
     * ```
     * val sdkVersion = getConstValue("com.applovin.sdk.AppLovinSdk", "VERSION")
     * ```
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun getConstValue(className: String, constName: String): String {
        // The field is read as a static, with a null receiver, and a null value becomes an empty
        // string. getDeclaredField does not search superclasses, and a missing class or field
        // throws.
        return Class.forName(className).getDeclaredField(constName).get(null)?.toString() ?: ""
    }

    /**
     * Called await VerifyListener just before Initialize to SDK Network async.
     * Other listeners will be notified automatically after verification and add new if not verified yet.
     */
    @WorkerThread
    internal fun initialize(listener: VerifyListener? = null) {
        // An agent that already reports initialized answers the caller at once and does not queue
        // it. The state is reset to initialized because an overriding isInitialized() can report
        // success while state still holds another value.
        if (isInitialized()) {
            state = STATE_INITIALIZED
            listener?.onVerified(this)
        } else if (state == STATE_INITIALIZING) {
            // While initialization runs, callers are only queued; they hear back through
            // notifyListeners when the result or the timeout arrives.
            addListener(listener)
        } else if (state != STATE_FAILED && state != STATE_TIMEOUT) {

            // Only agents that are neither initialized, initializing, failed nor timed out get
            // here. A verification error moves the agent to STATE_FAILED and answers the listener
            // at once.
            if (validateBeforeInit()) {
                addListener(listener)

                // The state must be INITIALIZING before startInit, which returns at once
                // otherwise.
                state = STATE_INITIALIZING
                startInit()
            } else listener?.onVerified(this)
        } else {
            // For FAILED or TIMEOUT the listener is answered immediately and no new attempt
            // starts. A failure reported through onInitialized returns to NOT_INITIALIZED after 30
            // seconds, which lets a later call retry.
            listener?.onVerified(this)
        }
    }

    fun skipInitialize() {
        // Only an untouched agent is marked initialized; one that is initializing, failed or timed
        // out keeps its state.
        if (state == STATE_NOT_INITIALIZED)
            state = STATE_INITIALIZED
    }

    internal fun validateBeforeInit(): Boolean {
        // Any exception from the verification hook counts as a verification error, and its
        // toString() becomes the message.
        val error = try {
            getVerifyError(false)
        } catch (e: Throwable) {
            e.toString()
        }

        // An empty string means verification passed.
        if (error != null && error.isNotEmpty()) {
            Log.e("CAS", "$net Verification failed: $error")
            state = STATE_FAILED
            errorMessage = error
            return false
        }
        return true
    }

    @WorkerThread
    private fun startInit() {
        if (state != STATE_INITIALIZING) return

        // While another agent holds a lock on this network name, the start is deferred with the
        // state left INITIALIZING. unlockInitializeNetwork calls startInit again once the name is
        // removed.
        if (MediationLoader.networkNames?.contains(net) == true) {
            log("Delayed init cause by locked another network")
            return
        }
        log("Begin init with B[${adTypeECPM[0]}] I[${adTypeECPM[1]}] R[${adTypeECPM[2]}]")

        try {
            initMain()

            // Check if network does not call success init
            if (!isInitialized() && state == STATE_INITIALIZING) {
                // The 15000 ms timeout is scheduled only when initMain returned without reporting
                // success synchronously, and fires only if no result has arrived by then.
                AppExecutors.postOnWorkerDelayed(15000, Runnable {
                    if (state == STATE_INITIALIZING) onInitializeTimeout()
                })
            }
        } catch (e: ActivityNotFoundException) {
            log("Delayed init cause Activity not found")
            // A missing Activity keeps the state INITIALIZING and retries. The retry runs through
            // CoreState.runWhenReady when that accepts the action, otherwise after 2000 ms on the
            // worker.
            val action = Runnable { startInit() }
            if (!CoreState.runWhenReady(action))
                AppExecutors.postOnWorkerDelayed(2000, action)
        } catch (e: Throwable) {
            state = STATE_FAILED
            // A missing SDK class gets a fixed message and no stack trace. Other errors are logged
            // with their trace. Either way the listeners are notified once and then dropped, and
            // this FAILED state is never reset to NOT_INITIALIZED.
            if (e is NoClassDefFoundError || e is ClassNotFoundException) {
                errorMessage = "SDK Not Found"
            } else {
                Log.e("CAS", "$net Initialization failed: ${e.javaClass.name}", e)
                errorMessage = e.message
            }
            notifyListeners()
            listeners = null
        }
    }

    fun onInitializeDelayed() {
        onInitializeDelayed(500)
    }

    fun onInitializeDelayed(millis: Long) {
        AppExecutors.postOnWorkerDelayed(millis, Runnable {
            onInitResult(true, "")
        })
    }

    open fun onInitializeTimeout() {
        state = STATE_TIMEOUT
        errorMessage = "canceled by time out"
        Log.e("CAS", "$net Initialization canceled by time out")
        notifyListeners()
    }

    fun onInitialized(succeed: Boolean, message: String) {
        // The result is moved onto the worker so that state changes and listener calls happen
        // there, as onInitResult assumes.
        AppExecutors.postOnWorkerNow { onInitResult(succeed, message) }
    }

    /**
     * Call unsafely on worker
     */
    private fun onInitResult(succeed: Boolean, message: String) {
        if (succeed) {
            log("Initialization successes $message")
            state = STATE_INITIALIZED
            errorMessage = null
        } else {
            Log.e("CAS", "$net Initialization failed: $message")
            state = STATE_FAILED
            errorMessage = message

            // After 30 seconds a still-failed agent returns to NOT_INITIALIZED so initialize can
            // try again. A success or a new attempt in between keeps its own state.
            AppExecutors.postOnWorkerDelayed(30000, Runnable {
                // Allow a later initialize call to try again
                if (state == STATE_FAILED) state = STATE_NOT_INITIALIZED
            })
        }
        notifyListeners()
        // Listeners survive a failure, so a retry notifies them again. They are cleared only after
        // success.
        if (succeed) {
            listeners = null
        }
    }

    /**
     * Call unsafely on worker
     */
    @WorkerThread
    private fun notifyListeners() {
        // Entries whose listener has been collected are skipped but stay in the list.
        listeners?.forEach { it.get()?.onVerified(this) }
    }

    open fun onMuteAdSoundsChanged(enable: Boolean) {
    }

    open fun onDebugModeChanged(enable: Boolean) {
    }

    fun log(message: String) {
        if (CoreState.debugMode)
            com.vungle.warren.utility.d.Q(net, ' ', message, Log.DEBUG, "CAS")
    }

    fun warning(message: String) {
        com.vungle.warren.utility.d.Q(net, ' ', message, Log.WARN, "CAS")
    }

    fun isAvoidAndroid8ANRAllowed(): Boolean {
        // True when retryCount is even, e.g. 0 or 2; false for 1 or 3.
        return !((CoreState.retryCount and 1) == 1) // return even
    }

    @WorkerThread
    fun unlockInitializeNetwork(network: String) {
        // startInit does nothing unless that agent is still INITIALIZING.
        MediationLoader.networkNames?.remove(network)
        MediationLoader.getAdapters()[network]?.startInit()
    }

    @WorkerThread
    fun lockInitializeNetwork(network: String) {
        // Names are not deduplicated, and remove() drops one occurrence, so a name locked twice
        // needs two unlocks.
        val list = MediationLoader.networkNames
        if (list == null)
            MediationLoader.networkNames = mutableListOf(network)
        else
            list.add(network)
    }

    /**
     * Call unsafely on worker
     */
    @WorkerThread
    fun addListener(listener: VerifyListener?) {
        // A null listener is ignored, and a listener already present by equals() is not added
        // twice.
        listener ?: return
        val weakRef = WeakReference(listener)
        val array = listeners
        if (array != null) {
            for (it in array) {
                if (it.get() == listener) return
            }
            listeners?.add(weakRef)
        } else {
            listeners = mutableListOf(weakRef)
        }
    }
}
