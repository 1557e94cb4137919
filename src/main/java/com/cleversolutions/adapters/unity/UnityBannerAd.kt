/*
 * Loads a Unity Ads banner for one placement and reports the result to the mediation base class.
 * onPrepare builds a BannerView sized from adSize and loads it. The BannerView listener callbacks
 * turn load, click and failure into onAdLoaded, onAdClicked and postAction. The view lives in
 * banner, which getAdView returns. dispose and a failed load both pass it to showAsync and clear
 * the field, and showAction destroys any BannerView it receives.
 */
package com.cleversolutions.adapters.unity

import android.view.View
import com.cleversolutions.ads.mediation.ViewAdBase
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class UnityBannerAd(@JvmField val placementId: String) : ViewAdBase(true), BannerView.IListener {

    @JvmField var banner: BannerView? = null

    override fun dispose() {
        super.dispose()
        showAsync(banner)
        banner = null
    }

    override fun showAction(target: Any) {
        super.showAction(target)
        if (target is BannerView) target.destroy()
    }

    /**
     * The listener is set before load() so that load callbacks reach this object.
     */
    override fun onPrepare() {
        val size = adSize
        val ad = BannerView(activity, placementId, UnityBannerSize(size.width, size.height))
        banner = ad
        ad.listener = this
        ad.load()
    }

    override fun doLoad() {
        postSetup()
    }

    override val adapterVersion: String get() {
        return placementId
    }

    override fun getVersion(): String {
        return UnityAds.getVersion()
    }

    override fun getAdView(): View? {
        return banner
    }

    override fun onBannerClick(banner: BannerView?) {
        onAdClicked()
    }

    override fun onBannerLeftApplication(banner: BannerView?) {}

    /**
     * No fill reports code 3 and every other failure reports code 0; a null errorInfo reports
     * "Unknown error".
     */
    override fun onBannerFailedToLoad(banner: BannerView?, errorInfo: BannerErrorInfo?) {
        showAsync(this.banner)
        this.banner = null
        if (errorInfo == null) {
            postAction("Unknown error", 0)
            return
        }
        if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
            postAction(
                "No Fill",
                3
            )
        } else {
            postAction(errorInfo.errorMessage, 0)
        }
    }

    override fun onBannerLoaded(banner: BannerView?) {
        onAdLoaded()
    }
}
