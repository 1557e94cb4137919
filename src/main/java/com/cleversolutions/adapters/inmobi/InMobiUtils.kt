package com.cleversolutions.adapters.inmobi

import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.internal.services.CoreState
import com.inmobi.ads.InMobiAdRequestStatus
import java.util.HashMap

// Преобразование статуса запроса InMobi в ошибку ставки
@Suppress("DEPRECATION")
fun InMobiAdRequestStatus?.toAdError(): BidError {
    // A null receiver has a null statusCode and takes the first branch, so the this!! in later
    // branches never throws.
    return when (this?.statusCode) {
        InMobiAdRequestStatus.StatusCode.NO_FILL, null ->
            BidError(3, "No Fill", null)
        // Network, timeout and repeated-call states map to code 2, with the SDK message.
        InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE,
        InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT,
        InMobiAdRequestStatus.StatusCode.LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING,
        InMobiAdRequestStatus.StatusCode.GET_SIGNALS_CALLED_WHILE_LOADING,
        InMobiAdRequestStatus.StatusCode.REPETITIVE_LOAD,
        InMobiAdRequestStatus.StatusCode.EARLY_REFRESH_REQUEST ->
            BidError(2, this!!.message, null)
        // Invalid request, missing dependency, monetization and configuration errors map to code
        // 6.
        InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
        InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES,
        InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED,
        InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR ->
            BidError(6, this!!.message, null)
        // Другие ошибки
        else ->
            BidError(0, this!!.message, null)
    }
}

/**
 * Builds InMobi request extras from the user's privacy settings
 */
fun buildExtras(source: MediationAd): HashMap<String, String>? {
    // Any exception while reading privacy settings is passed to source.logMessage, and null is returned
    // instead of a partial map.
    try {
        val extras = HashMap<String, String>()
        val privacy = CoreState.privacy
        // A key is added only when the setting is known. A null setting leaves the key out rather
        // than sending "0".
        privacy.isChildDirected("InMobi")?.let { childDirected ->
            // Согласие COPPA
            extras["coppa"] = if (childDirected) "1" else "0"
        }
        privacy.isSaleOptedOut("InMobi")?.let { saleOptedOut ->
            // Согласие CCPA
            extras["do_not_sell"] = if (saleOptedOut) "1" else "0"
        }
        return extras
    } catch (e: Throwable) {
        source.logMessage(e.toString())
        return null
    }
}
