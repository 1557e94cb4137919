package com.cleversolutions.adapters.inmobi

import com.cleversolutions.ads.bidding.c_2
import com.cleversolutions.ads.mediation.g
import com.cleversolutions.internal.services.o_2
import com.inmobi.ads.InMobiAdRequestStatus
import java.util.HashMap

// Преобразование статуса запроса InMobi в ошибку ставки
@Suppress("DEPRECATION")
fun InMobiAdRequestStatus?.toAdError(): c_2 {
    // A null receiver has a null statusCode and takes the first branch, so the this!! in later
    // branches never throws.
    return when (this?.statusCode) {
        InMobiAdRequestStatus.StatusCode.NO_FILL, null ->
            c_2(3, "No Fill", null)
        // Network, timeout and repeated-call states map to code 2, with the SDK message.
        InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE,
        InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT,
        InMobiAdRequestStatus.StatusCode.LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING,
        InMobiAdRequestStatus.StatusCode.GET_SIGNALS_CALLED_WHILE_LOADING,
        InMobiAdRequestStatus.StatusCode.REPETITIVE_LOAD,
        InMobiAdRequestStatus.StatusCode.EARLY_REFRESH_REQUEST ->
            c_2(2, this!!.message, null)
        // Invalid request, missing dependency, monetization and configuration errors map to code
        // 6.
        InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
        InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES,
        InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED,
        InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR ->
            c_2(6, this!!.message, null)
        // Другие ошибки
        else ->
            c_2(0, this!!.message, null)
    }
}

/**
 * Builds InMobi request extras from the user's privacy settings
 */
fun buildExtras(source: g): HashMap<String, String>? {
    // Any exception while reading privacy settings is passed to source.Z, and null is returned
    // instead of a partial map.
    try {
        val extras = HashMap<String, String>()
        val privacy = o_2.g
        // A key is added only when the setting is known. A null setting leaves the key out rather
        // than sending "0".
        privacy.b("InMobi")?.let { isChildren ->
            // Согласие COPPA
            extras["coppa"] = if (isChildren) "1" else "0"
        }
        privacy.c("InMobi")?.let { hasCCPA ->
            // Согласие CCPA
            extras["do_not_sell"] = if (hasCCPA) "1" else "0"
        }
        return extras
    } catch (e: Throwable) {
        source.Z(e.toString())
        return null
    }
}
