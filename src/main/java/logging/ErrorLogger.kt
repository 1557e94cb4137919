/*
 * Turns ad SDK outcomes into MediationAd calls: load failures become postAction with a numeric
 * code, where 3 goes with no fill, 2 with connection trouble and 0 with anything else. Impressions
 * go to logMessage, and parseError turns free text into a BidError that uses the same codes.
 */
package logging

import android.util.Log
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.ViewAdBase
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.logger.IronSourceError

/** The CAS SDK's outlined error log: prefix + the error's class name. */
object ErrorLogger {
    /** A Yandex ad request for the ad. */
    @JvmStatic
    fun createRequest(ad: com.cleversolutions.ads.mediation.MediationAd): com.yandex.mobile.ads.common.AdRequest =
        com.yandex.mobile.ads.common.AdRequest.Builder().build()

    /** A Yandex load failure becomes the ad's load error: no fill is code 3, any other 0. */
    @JvmStatic
    fun logLoadError(
        ad: com.cleversolutions.ads.mediation.MediationAd,
        error: com.yandex.mobile.ads.common.AdRequestError
    ) {
        // Only NO_FILL maps to 3; every other code posts 0 with the error's description.
        val noFill = error.code == com.yandex.mobile.ads.common.AdRequestError.NO_FILL
        ad.postAction(error.description, if (noFill) 3 else 0)
    }

    @JvmStatic
    fun logImpression(
        ad: com.cleversolutions.ads.mediation.MediationAd,
        data: com.yandex.mobile.ads.common.ImpressionData
    ) {
        // Goes through the ad's own logMessage, not android Log, with rawData appended as it is.
        ad.logMessage("Impression: " + data.rawData)
    }

    /** A Mintegral error text as an error: no ad is code 3 (no fill), a timeout or network failure 2, any other 0. */
    @JvmStatic
    fun parseError(message: String?): com.cleversolutions.ads.bidding.BidError {
        // A null message becomes Internal, which matches no keyword and so yields code 0.
        val text = message ?: "Internal"
        val lower = text.lowercase()
        // Order matters: the no-fill test runs first, so a text like No ad after timeout gives 3,
        // not 2.
        val code = when {
            "exception_return_empty" in lower || "no ad" in lower || "no fill" in lower -> 3
            "timeout" in lower || "network" in lower -> 2
            else -> 0
        }
        return com.cleversolutions.ads.bidding.BidError(code, text)
    }

    @JvmStatic
    fun logError(error: Throwable, prefix: String, tag: String, cause: Throwable) {
        // error supplies only its class name; cause is the throwable whose stack trace is logged.
        Log.e(tag, prefix + error.javaClass.name, cause)
    }

    /** IronSource's size for the banner's standard size: MREC gives RECTANGLE, others BANNER. */
    @JvmStatic
    fun getBannerSize(ad: ViewAdBase): ISBannerSize =
        if (ad.sizeType == 2) ISBannerSize.RECTANGLE else ISBannerSize.BANNER

    /** An IronSource load error on the ad: 509 and 606 are no fill, 520 no connection. */
    @JvmStatic
    fun handleLoadError(ad: MediationAd, error: IronSourceError) {
        when (error.errorCode) {
            // The third argument is -1f here and in the default branch, and 10f only for 520.
            509, 606 -> ad.postAction("No Fill", 3, -1f)
            520 -> ad.postAction("No connection", 2, 10f)
            else -> ad.postAction(error.errorMessage, 0, -1f)
        }
    }
}
