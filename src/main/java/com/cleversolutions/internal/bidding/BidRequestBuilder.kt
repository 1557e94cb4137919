/*
 * Writes parts of a bid request into a JSONStringer the caller supplies, taking values from
 * CoreState, CAS user data and settings, and the context's display metrics. Each append method
 * only adds keys to whatever object the caller has already opened, so the caller must open and
 * close the enclosing objects and call each method in the right place. The nested geo and ext
 * objects are opened and closed inside the methods. Every append method returns the same writer so
 * calls can be chained, and bidFloor is the one mutable field, read by appendBidFloor.
 */
package com.cleversolutions.internal.bidding

import android.content.Context
import android.os.Build
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.internal.impl.DefaultSettings
import com.cleversolutions.internal.mediation.WeakTimeoutTask
import com.cleversolutions.internal.services.CoreState
import com.google.android.play.core.assetpacks.e0_2
import logging.ErrorLogger
import org.json.JSONStringer
import util.Strings
import java.util.Calendar
import java.util.Locale
import java.util.Objects

class BidRequestBuilder(@JvmField val context: Context) : WeakTimeoutTask() {

    /**
     * Defaults to 0.0 and is written as bidfloor unchanged, so set it before calling
     * appendBidFloor.
     */
    var bidFloor = 0.0

    fun appendApp(writer: JSONStringer): JSONStringer {
        val packageName = context.applicationContext.packageName
        writer.key("bundle").value(packageName)
        // Both bundle and storeurl come from the package name, while name and ver are added only
        // when appInfo has them.
        writer.key("storeurl").value("https://play.google.com/store/apps/details?id=$packageName")
        writer.key("privacypolicy").value(1L)
        CoreState.appInfo.run {
            appName?.let { writer.key("name").value(it) }
            versionName?.let { writer.key("ver").value(it) }
        }
        return writer
    }

    fun appendCurrencyAndTmax(writer: JSONStringer): JSONStringer {
        writer.key("cur").array().value("USD").endArray()
        writer.key("tmax").value(2000L)
        // The test flag is set only when testAdMode is exactly true; null or false omits it.
        if (CoreState.testAdMode == true) {
            writer.key("test").value(1L)
        }
        return writer
    }

    fun appendDevice(writer: JSONStringer): JSONStringer {
        val info = CoreState.appInfo

        // The geo object is always written, and it stays empty when there is neither a location
        // nor a country code.
        writer.key("geo").`object`().apply {
            CAS.userData.location?.let {
                key("lat").value(it.latitude)
                key("lon").value(it.longitude)
                key("accuracy").value(it.accuracy)
                key("type").value(1L)
            }
            info.countryIso3?.let {
                key("country").value(it)
            }
        }.endObject()

        writer.key("ua").value(info.userAgent)
        writer.key("dnt").value(0L)
        // dnt is fixed at 0, while lmt carries appInfo's limitAdTracking value.
        writer.key("lmt").value(info.limitAdTracking)

        info.ipv4?.let {
            writer.key("ip").value(it)
        }
        info.ipv6?.let {
            writer.key("ipv6").value(it)
        }

        info.advertisingId?.let {
            writer.key("ifa").value(it)
        }

        // make, model and osv come straight from android.os.Build.
        writer.key("devicetype").value(info.deviceType)
        writer.key("make").value(Build.MANUFACTURER)
        writer.key("model").value(Build.MODEL)
        writer.key("os").value("Android")
        writer.key("osv").value(Build.VERSION.RELEASE)

        writer.key("language").value(Locale.getDefault().language)
        writer.key("carrier").value(info.operatorName)

        writer.key("connectiontype").value(CoreState.connectivity.connectionType)

        // deviceId is sent only when coppaState is not 1.
        if (CoreState.privacy.coppaState != 1) {
            info.deviceId?.let {
                writer.key("dpidmd5").value(it)
            }
        }

        // These w and h are raw pixels, unlike appendScreenSize, which divides by density; pxratio
        // is the density factor and ppi is densityDpi.
        context.resources.displayMetrics.run {
            writer.key("w").value(widthPixels)
            writer.key("h").value(heightPixels)
            writer.key("pxratio").value(density)
            writer.key("ppi").value(densityDpi)
        }
        return writer
    }

    /**
     * True when either address is known, and false only when both ipv4 and ipv6 are null.
     */
    fun hasIpAddress(): Boolean {
        val info = CoreState.appInfo
        return info.ipv4 != null || info.ipv6 != null
    }

    fun appendBidFloor(writer: JSONStringer): JSONStringer {
        writer.key("bidfloor").value(bidFloor)
        writer.key("bidfloorcur").value("USD")
        writer.key("secure").value(CoreState.appInfo.secure)
        return writer
    }

    fun appendRegulations(writer: JSONStringer): JSONStringer {
        // taggedAudience 1 writes coppa 1, 2 writes coppa 0, and any other value omits the key.
        when ((CAS.settings as DefaultSettings).taggedAudience) {
            1 -> writer.key("coppa").value(1L)
            2 -> writer.key("coppa").value(0L)
        }
        writer.key("ext").`object`().apply {
            val privacy = CoreState.privacy
            // Any non-zero consentStatus writes gdpr 1, so both 1 and 2 give gdpr 1 here, while
            // appendUser splits them into consent 1 and consent 0.
            if (privacy.consentStatus != 0) {
                key("gdpr").value(1L)
            }
            // us_privacy is always present: ccpaStatus 1 gives 1YY-, 2 gives 1YN-, anything else
            // 1---.
            key("us_privacy").value(
                when (privacy.ccpaStatus) {
                    1 -> "1YY-"
                    2 -> "1YN-"
                    else -> "1---"
                }
            )
        }.endObject()
        return writer
    }

    fun appendScreenSize(writer: JSONStringer): JSONStringer {
        context.resources.displayMetrics.run {
            // Dividing by density turns pixels into density-independent units: for example, 1080
            // px at density 2.75 gives 392.7 before the value goes through e0_2.u.
            writer.key("w").value(e0_2.u(widthPixels / density))
            writer.key("h").value(e0_2.u(heightPixels / density))
        }
        return writer
    }

    fun appendUser(writer: JSONStringer): JSONStringer {
        val user = CAS.userData
        // gender 1 writes M, 2 writes F, and any other value leaves the key out.
        when (user.gender) {
            1 -> writer.key("gender").value("M")
            2 -> writer.key("gender").value("F")
        }
        // yob is written as the current year minus user.age, and only when user.age is positive.
        if (user.age > 0) {
            try {
                writer.key("yob").value(Calendar.getInstance().get(Calendar.YEAR) - user.age)
            } catch (t: Throwable) {
                // A failure is logged under the CAS tag instead of being thrown to the caller.
                ErrorLogger.logError(t, Strings.concat("Calculate User year of birth failed", ": "), "CAS", t)
            }

        }
        writer.key("ext").`object`().apply {
            Objects.requireNonNull(CAS.settings as DefaultSettings)
            // consentStatus 1 writes consent 1, 2 writes consent 0, and other states omit it.
            when (CoreState.privacy.consentStatus) {
                1 -> key("consent").value(1L)
                2 -> key("consent").value(0L)
            }
        }.endObject()
        return writer
    }
}
