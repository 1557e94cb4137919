/*
 * Service pieces of the ad core: logging shortcuts, a connectivity gate that holds tasks until the
 * network returns, privacy and device state, the adapter registry, and an HTTP request task on
 * OkHttp. A request runs on the executor and always builds a ServiceResponse, which reaches a
 * callback or a bid listener on the worker thread. Adapters are looked up by name and cached after
 * the first successful load.
 */
package com.cleversolutions.internal.services

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Handler
import android.util.Log
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.mediation.AdapterConfig

interface ActivityListener {
    fun onActivityChanged(activity: Activity)
    fun pruneActivities(activity: Activity)
}

fun Throwable.eToCAS(message: String) {
    Log.e("CAS", message + ": " + javaClass.name, this)
}

fun String.eToCAS(t: Throwable) {
    Log.e("CAS", this, t)
}

fun String.d() {
    Log.d("CAS", this)
}

/** Connectivity gate: tasks wait here until the network is back. */
interface ConnectivityGate {
    fun isConnected(): Boolean
    fun postDelayed(task: Runnable)
    fun getConnectivityManager(): ConnectivityManager?
    /** OpenRTB connection type: 0 unknown, 2 WiFi, 3 cellular. */
    val connectionType: Int
}

open class ConnectivityDetector(context: Context?) : ConnectivityGate {
    private val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    override fun getConnectivityManager(): ConnectivityManager? = manager

    @Suppress("DEPRECATION")
    override val connectionType: Int
        get() = when (manager?.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> 2
            ConnectivityManager.TYPE_MOBILE -> 3
            else -> 0
        }

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean = manager?.activeNetworkInfo?.isConnected ?: true

    /** Retries the task every 11 s until the network is connected. */
    override fun postDelayed(task: Runnable) {
        // The first check comes 11 s after the call, even when already connected. A failed check
        // reposts itself, so a task waiting through 30 s offline runs at the 33 s check.
        AppExecutors.postOnWorkerDelayed(11000L, Runnable {
            if (isConnected()) task.run() else postDelayed(task)
        })
    }
}

/** Connectivity monitor of a started manager. */
class NetworkStateManager(context: Context, val handler: Handler) : ConnectivityDetector(context)

/** Consent and regulation state. Status: 0 unknown, 1 accepted, 2 denied. */
class PrivacySettings {
    var consentStatus = 0
    var ccpaStatus = 0
    var audience = 0
    var privacyPolicyUrl: String? = null
    var consentRequired = false
    var regulation: String? = null
    val coppaState: Int
        get() = if (audience == 1) 1 else 0

    /** Whether a network is to treat the user as a child (COPPA), null while the audience is unknown. */
    fun isChildDirected(network: String): Boolean? = if (audience == 0) null else audience == 1

    /** Whether the user opted out of the sale of data (CCPA) for a network, null while unknown. */
    fun isSaleOptedOut(network: String): Boolean? = if (ccpaStatus == 0) null else ccpaStatus == 1

    fun readPreferences(prefs: SharedPreferences, editor: SharedPreferences.Editor) {
        // Works both ways: an unknown status is read from preferences, while a known one is
        // written to the editor, which the caller must commit or apply.
        if (consentStatus == 0) consentStatus = prefs.getInt("cas_consent", 0)
        else editor.putInt("cas_consent", consentStatus)
    }
}

/** Device and app facts sent with bid requests. */
class AppInfo {
    var appName: String? = null
    var versionName: String? = null
    var countryIso3: String? = null
    var userAgent: String? = null
    var limitAdTracking = 0
    var ipv4: String? = null
    var ipv6: String? = null
    var advertisingId: String? = null
    var deviceType = 4
    var operatorName: String? = null
    var deviceId: String? = null
    /** OpenRTB secure: 1 when cleartext traffic is refused. */
    var secure = 0
    var location: String? = null

    /** The device's test id: MD5 of its Android id, in upper-case hex. */
    fun getDeviceId(context: Context): String? {
        // Computed once and cached. A device without an Android id returns null and is tried again
        // on the next call. Each of the 16 digest bytes becomes two hex digits, giving 32
        // characters.
        if (deviceId == null) {
            val androidId = android.provider.Settings.Secure.getString(
                context.contentResolver, android.provider.Settings.Secure.ANDROID_ID
            ) ?: return null
            deviceId = java.security.MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
                .joinToString("") { "%02X".format(it) }
        }
        return deviceId
    }

    fun collectAppInfo(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        versionName = info.versionName
        appName = context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    fun collectUserAgent(context: Context, fallback: String?) {
        // Set once only: the http.agent system property wins over the fallback, and later calls
        // never replace a value already set.
        if (userAgent == null) userAgent = System.getProperty("http.agent") ?: fallback
    }

    fun collectDeviceInfo(context: Context) {
        // locales needs API 24, and isO3Country throws when no code exists. Any such failure
        // leaves the country null, so a later call tries again.
        if (countryIso3 == null) countryIso3 = try {
            context.resources.configuration.locales[0].isO3Country
        } catch (e: Throwable) {
            null
        }
    }
}

/**
 * The adapter registry: an adapter is loaded by the network name the settings give, once.
 */
object MediationLoader {
    var adapterCache: HashMap<String, MediationAgent>? = null
    /** Networks whose initialisation holds the lock. */
    var networkNames: MutableList<String>? = null

    fun prepareAdapters() {
        if (adapterCache == null) adapterCache = HashMap()
    }

    fun getAdapters(): Map<String, MediationAgent> = adapterCache ?: emptyMap()

    fun getAdapter(name: String): MediationAgent? {
        // A name is cached only when loading returns an adapter, so a missing class or a failed
        // load is tried again on the next lookup.
        val cache = adapterCache ?: HashMap<String, MediationAgent>().also { adapterCache = it }
        cache[name]?.let { return it }
        return try {
            AdapterConfig.loadAdapter(name)?.also { cache[name] = it }
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            Log.w("CAS", "Load adapter $name: ${e.javaClass.name}")
            null
        }
    }
}

object ResetDebugTask {
    /** Turns every adapter's debug mode off. */
    val instance = Runnable {
        for ((_, adapter) in MediationLoader.getAdapters()) adapter.onDebugModeChanged(false)
    }
}

/** An HTTP answer: status code, body text or the transport error. */
class ServiceResponse(val statusCode: Int, private val body: String?, val error: Throwable?) {
    fun parseBody(): org.json.JSONObject? =
        if (body.isNullOrEmpty()) null else try {
            org.json.JSONObject(body)
        } catch (e: org.json.JSONException) {
            null
        }
}

/**
 * Runs one HTTP request on the executor (at the base URL of the system property cas.bid.url when set). The answer goes,
 * on the worker thread, to the callback, or as JSON (or an
 * error) to the bid listener.
 */
class RequestTask(
    private val request: okhttp3.Request.Builder,
    private val listener: com.cleversolutions.ads.bidding.BidListener?,
    private val callback: ResponseCallback?
) : Runnable {
    interface ResponseCallback {
        fun onResponse(response: ServiceResponse)
    }

    fun execute() {
        AppExecutors.executor.execute(this)
    }

    override fun run() {
        // The setting cas.bid.url points every request at that base (scheme, host, port); path and query stay.
        System.getProperty("cas.bid.url")?.let { okhttp3.HttpUrl.parse(it) }?.let { base ->
            request.url(request.build().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
        }
        val response = try {
            // use closes the response after the body is read. Any throw, from the call or the body
            // read, becomes status 0 with the error attached.
            client.newCall(request.build()).execute().use { ServiceResponse(it.code(), it.body()?.string(), null) }
        } catch (e: Throwable) {
            ServiceResponse(0, null, e)
        }
        // The answer is handled on the worker thread, where the bid flow runs.
        AppExecutors.postOnWorker(Runnable {
            // The callback, when set, gets the raw response first. The listener then gets parsed
            // JSON whatever the status code, or an error with code 0 carrying the transport error
            // text or "Response is empty".
            callback?.onResponse(response)
            listener?.let {
                val json = response.parseBody()
                if (json != null) it.onResponse(json)
                else it.onError(com.cleversolutions.ads.bidding.BidError(0, response.error?.toString() ?: "Response is empty"))
            }
        })
    }

    private companion object {
        val client = okhttp3.OkHttpClient()
    }
}

/** The app session's timing: when it last went to the background. */
class SessionTracker {
    @JvmField
    var backgroundTime = 0L
}
