package logging

import android.util.Log
import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.mediation.MediationAd
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/** The CAS SDK's outlined error log: prefix + the error's class name. */
object ErrorLogger {
    @JvmStatic
    fun logError(error: Throwable, prefix: String, tag: String, cause: Throwable) {
        Log.e(tag, prefix + error.javaClass.name, cause)
    }

    /** A Yandex ad request for the ad. */
    @JvmStatic
    fun createRequest(ad: MediationAd): AdRequest = AdRequest.Builder().build()

    /** A Yandex load failure becomes the ad's load error: no fill is code 3, any other 0. */
    @JvmStatic
    fun logLoadError(ad: MediationAd, error: AdRequestError) {
        ad.postAction(error.description, if (error.code == AdRequestError.NO_FILL) 3 else 0)
    }

    @JvmStatic
    fun logImpression(ad: MediationAd, data: ImpressionData) {
        ad.logMessage("Impression: " + data.rawData)
    }

    /** A Mintegral error text as an error: no ad is code 3 (no fill), a timeout or network failure 2, any other 0. */
    @JvmStatic
    fun parseError(message: String?): BidError {
        val text = message ?: "Internal"
        val lower = text.lowercase()
        val code = when {
            "exception_return_empty" in lower || "no ad" in lower || "no fill" in lower -> 3
            "timeout" in lower || "network" in lower -> 2
            else -> 0
        }
        return BidError(code, text)
    }
}
