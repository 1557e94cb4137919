/*
 * Serves Tapjoy interstitial and rewarded placements: prepareSettings copies the SDK key from
 * "key" into appID, and initMain connects with whatever appID holds by then. The connect result
 * becomes the init result. Both formats use TapjoyPlacementAd and differ only in the placement
 * name read.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.tapjoy.TapjoyPlacementAd
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.internal.services.ActivityTracker
import com.tapjoy.Tapjoy

/**
 * The Tapjoy network adapter, found by the adapter store under the settings' network name "Tapjoy".
 * A unit's settings carry the SDK key "key" and the placement names "inter" and "reward".
 */
class TapjoyAdapter : MediationAgent("Tapjoy") {

    override fun getVersionAndVerify(): String = Tapjoy.getVersion()

    override fun getRequiredVersion(): String = "12.11.1"

    override fun initMain() {
        val connected = Tapjoy.connect((getContextService() as ActivityTracker).requireApplication(), appID)
        // On success the message is empty; on failure it is always the fixed key text.
        onInitialized(connected, if (connected) "" else "SDK key is empty")
    }

    override fun prepareSettings(info: NetInfo) {
        // Only the first non-empty key is kept.
        if (appID.isEmpty()) appID = info.getData().optString("key")
    }

    /**
     * A missing or empty placement name throws NotFoundIDException, e.g. "Tapjoy placement
     * reward".
     */
    private fun placement(info: NetInfo, key: String): String =
        info.getData().optString(key).ifEmpty { throw NotFoundIDException("Tapjoy placement $key") }

    override fun initInterstitial(info: NetInfo): MediationAd = TapjoyPlacementAd(placement(info, "inter"))

    override fun initRewarded(info: NetInfo): MediationAd = TapjoyPlacementAd(placement(info, "reward"))
}
