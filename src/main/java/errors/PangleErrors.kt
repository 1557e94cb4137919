/*
 * Forwards a load failure to MediationAd.postAction.
 */
package errors

import com.cleversolutions.ads.mediation.MediationAd

/** Pangle's load errors as the ad's load error. */
object PangleErrors {
    /** Pangle's no-fill code. */
    const val NO_FILL = 20001

    /** No fill is code 3, any other 0. */
    @JvmStatic
    fun report(ad: MediationAd, code: Int, message: String?) {
        // For example, code 20001 with message x posts x (20001) with 3; a null message prints as
        // null.
        ad.postAction("$message ($code)", if (code == NO_FILL) 3 else 0)
    }
}
