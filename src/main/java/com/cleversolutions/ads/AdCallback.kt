/*
 * Every callback has an empty default, so listeners override only the events they need;
 * RevenueCallback's onPaid has no default and must be supplied.
 */
package com.cleversolutions.ads

/**
 * Listener of one ad's show: callbacks arrive on the main thread.
 */
interface AdCallback {
    fun onShown(ad: AdAgent) {}
    fun onShowFailed(message: String) {}
    fun onClicked() {}
    fun onComplete() {}
    fun onClosed() {}
    fun onAdReceived(ad: AdAgent) {}
}

/** An AdCallback that also hears each impression's revenue. */
interface RevenueCallback : AdCallback {
    fun onPaid(ad: AdAgent)
}
