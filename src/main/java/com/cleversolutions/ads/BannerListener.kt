/*
 * Banner view callbacks: load success and failure must be implemented, while click and received-ad
 * events default to doing nothing.
 */
package com.cleversolutions.ads

import com.cleversolutions.ads.android.CASBannerView

/** Events of a banner view. */
interface BannerListener {
    fun onAdLoaded(view: CASBannerView)
    fun onAdFailedToLoad(view: CASBannerView, error: AdError)
    fun onAdClicked(view: CASBannerView) {}
    fun onAdReceived(view: CASBannerView, ad: AdAgent) {}
}
