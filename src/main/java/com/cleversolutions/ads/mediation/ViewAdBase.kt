/*
 * Base for mediated ads that render as a view. attach copies the container's AdSize into adSize
 * and a numeric sizeType, and createLayoutParams turns these back into pixel layout params.
 * isReady also requires getAdView to return a view. showAction detaches the ad view from the
 * target's parent, while the show, hide and view callbacks are empty hooks for subclasses.
 */
package com.cleversolutions.ads.mediation

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdSize
import com.cleversolutions.internal.mediation.MediationContainer
import java.util.concurrent.atomic.AtomicBoolean

abstract class ViewAdBase(
    @JvmField var adSizeFixed: Boolean = true
) : MediationAd() {

    @JvmField
    internal var isShown: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    var sizeType = -1

    @JvmField
    internal var adSize: AdSize = AdSize.BANNER

    final override fun attach(
        container: MediationContainer?,
        revenue: Double,
        netInfo: NetInfo
    ) {
        super.attach(container, revenue, netInfo)
        // If the container or its size is null, adSize and sizeType keep their earlier values,
        // which start as BANNER and -1.
        container?.size?.let { size ->
            adSize = size
            // Codes: BANNER 0, LEADERBOARD 1, MEDIUM_RECTANGLE 2, any other size -1;
            // createLayoutParams maps these codes back.
            sizeType = when (size.sizeType) {
                AdSize.BANNER -> 0
                AdSize.LEADERBOARD -> 1
                AdSize.MEDIUM_RECTANGLE -> 2
                else -> -1
            }
        }
    }

    @MainThread
    open fun onViewHidden() {

    }

    @WorkerThread
    override fun isReady(): Boolean {
        // A view ad counts as ready only when the base check passes and a view object exists.
        return super.isReady() && getAdView() != null
    }

    @MainThread
    open override fun showAction(target: Any) {
        // Only a View target is handled; other targets are ignored.
        if (target is View) {
            (target.parent as? ViewGroup)?.let { parent ->
                parent.removeView(getAdView())
                logMessage("View removed from parent on Destroy")
            }
        }
    }

    override fun doShow() {

    }

    override fun doHide() {

    }

    @MainThread
    open fun onViewShown() {
    }

    final override fun showFailed(error: String) {
        postAction(error, 0, -1f)
    }

    abstract fun getAdView(): View?

    @WorkerThread
    open fun onLoadStart() {
    }

    fun createLayoutParams(): RelativeLayout.LayoutParams {
        // A code of -1 falls back to the stored adSize, so a non-standard size keeps its own width
        // and height in pixels.
        val size = when (sizeType) {
            0 -> AdSize.BANNER
            1 -> AdSize.LEADERBOARD
            2 -> AdSize.MEDIUM_RECTANGLE
            else -> adSize
        }
        val context = context
        return RelativeLayout.LayoutParams(size.widthPx(context), size.heightPx(context))
    }

    override fun onAdShown() {
    }
}
