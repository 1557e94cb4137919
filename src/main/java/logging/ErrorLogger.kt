package logging

import android.util.Log
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.ViewAdBase
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.logger.IronSourceError

/** The CAS SDK's outlined error log: prefix + the error's class name. */
object ErrorLogger {
    @JvmStatic
    fun logError(error: Throwable, prefix: String, tag: String, cause: Throwable) {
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
            509, 606 -> ad.postAction("No Fill", 3, -1f)
            520 -> ad.postAction("No connection", 2, 10f)
            else -> ad.postAction(error.errorMessage, 0, -1f)
        }
    }
}
