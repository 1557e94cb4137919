/*
 * Loads and shows a Unity Ads fullscreen ad for one placement, acting as both its load listener
 * and its show listener. onPrepare starts UnityAds.load, whose callbacks end in onAdLoaded or a
 * postAction error. doShow reports the ad as shown and then calls UnityAds.show, whose callbacks
 * report clicks, completion and failures. Show failures are filtered before any of them reach
 * showFailed.
 */
package com.cleversolutions.adapters.unity

import com.cleversolutions.ads.mediation.MediationAd
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityFullscreenAd(@JvmField val placementId: String) : MediationAd(),
    IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun onPrepare() {
        UnityAds.load(placementId, this)
    }

    override fun doLoad() {
        postSetup()
    }

    /**
     * Throws instead of showing on a finishing activity. onAdShown is reported before
     * UnityAds.show is called, so it comes before any show callback.
     */
    override fun doShow() {
        val activity = activity
        if (activity.isFinishing) throw Exception("Target activity is finishing")
        onAdShown()
        UnityAds.show(activity, placementId, this)
    }

    override val adapterVersion: String get() {
        return placementId
    }

    override fun getVersion(): String {
        return UnityAds.getVersion()
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        onAdLoaded()
    }

    /**
     * Maps load errors to a message and a code: no fill gives 3, invalid argument 6, timeout 2,
     * and init failure and anything else 0. Invalid argument, init failure and timeout also pass a
     * third value (360, 120 and 10), and the other cases omit it.
     */
    override fun onUnityAdsFailedToLoad(
        placementId: String?, error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        if (error === UnityAds.UnityAdsLoadError.NO_FILL) {
            postAction("No Fill", 3)
        } else if (error === UnityAds.UnityAdsLoadError.INVALID_ARGUMENT) {
            postAction(message, 6, 360f)
        } else if (error === UnityAds.UnityAdsLoadError.INITIALIZE_FAILED) {
            postAction("Unity not initialized", 0, 120f)
        } else if (error === UnityAds.UnityAdsLoadError.TIMEOUT) {
            postAction("No connection", 2, 10f)
        } else {
            postAction(message, 0)
        }
    }

    override fun onUnityAdsShowStart(placementId: String?) {}

    override fun onUnityAdsShowClick(placementId: String?) {
        onAdClicked()
    }

    override fun onUnityAdsShowComplete(
        placementId: String?, showState: UnityAds.UnityAdsShowCompletionState?
    ) {
        // Only a completed show sets the content flag. The closed callback is scheduled whatever
        // the state.
        if (showState === UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            setContentFlag()
        }
        scheduleClosed()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?, error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // Failures for another placement are ignored. So are a null error or message, TIMEOUT,
        // INTERNAL_ERROR and any message containing "Show Invocation Timeout". Only the remaining
        // failures reach showFailed, as the error name, a space and the message.
        if (placementId != this.placementId) return
        if (error == null || error === UnityAds.UnityAdsShowError.TIMEOUT ||
            error === UnityAds.UnityAdsShowError.INTERNAL_ERROR ||
            message == null || message.indexOf("Show Invocation Timeout") >= 0
        ) {
            return
        }
        error.also {
            showFailed(it.name + " " + message)
        }
    }

}
