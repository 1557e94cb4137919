/*
 * Connects IronSource to mediation. prepareSettings takes the app key, and initMain registers
 * lifecycle callbacks and starts the SDK with the current activity. Banners use demand-only
 * instances, and the other types bid through IronSourceBidder.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.ironsource.IronSourceBidder
import com.cleversolutions.adapters.ironsource.IronSourceDemandOnlyBanner
import com.cleversolutions.adapters.ironsource.IronSourceLifecycleCallbacks
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.internal.services.ActivityTracker
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.utils.IronSourceUtils

/**
 * The IronSource network adapter, found by the adapter store under the settings' network name "IronSource".
 * The settings carry the app key as "AppKey". Interstitial and rewarded ads bid through LevelPlay;
 * a banner unit loads the demand-only instance "id".
 */
class IronSourceAdapter : MediationAgent("IronSource") {

    override fun getVersionAndVerify(): String = IronSourceUtils.getSDKVersion()

    override fun getRequiredVersion(): String = "7.2.7"

    override fun prepareSettings(info: NetInfo) {
        // Unlike AdColony and InMobi, a non-empty AppKey replaces any app id already set; an empty
        // one leaves it.
        info.getData().optString("AppKey").let { if (it.isNotEmpty()) appID = it }
    }

    override fun initMain() {
        val tracker = getContextService() as ActivityTracker
        val activity = tracker.requireActivity()
        // Registered on the application, so the callbacks follow every activity, not only the one
        // passed to init.
        tracker.requireApplication().registerActivityLifecycleCallbacks(IronSourceLifecycleCallbacks())
        IronSource.init(activity, appID)
        // Success is reported as soon as init returns, without waiting for any SDK result.
        onInitialized(true, "")
    }

    override fun initBanner(info: NetInfo, size: AdSize): ViewAdBase =
        IronSourceDemandOnlyBanner(info.getData().optString("id").ifEmpty { throw NotFoundIDException("IronSource instance id") })

    override fun initBidding(type: Int, info: NetInfo, size: AdSize?): BidAgent? =
        if (type == 1) null else IronSourceBidder(type, info)
}
