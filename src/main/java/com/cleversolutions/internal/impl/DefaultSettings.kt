package com.cleversolutions.internal.impl

import com.cleversolutions.ads.AdSettings
import com.cleversolutions.internal.services.CoreState

class DefaultSettings : AdSettings {

    override var consentGranted: Boolean? = null
    override var childDirected: Boolean? = null

    /**
     * Negative means unset: timeoutSeconds reads 30 and loadingMode reads 2 until a value of zero or
     * more is assigned.
     */
    override var timeoutSeconds = -1
        get() = if (field < 0) 30 else field
    override var maxRetries = -1
    /** 5 is manual loading (no automatic requests). */
    override var loadingMode = -1
        get() = if (field < 0) 2 else field
    override val taggedAudience: Int
        get() = CoreState.privacy.audience
    override var excludedNetworks: MutableSet<String> = HashSet()

    var bannerRefreshInterval by ::timeoutSeconds
    /** Seconds between interstitial shows; negative is unset. */
    var interstitialInterval = -1
    var allowInterstitialForRewarded: Boolean? = null
    var analyticsCollectionEnabled: Boolean? = null
    var testDeviceIDs: Set<String> = emptySet()
}
