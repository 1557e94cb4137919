/*
 * View ad that presents a LastPageAdContent as a NativeAdView built in the constructor. The view
 * is filled from LastPageNativeAssets, and its call-to-action view sends clicks to onClick. A
 * small border badge is added in a corner chosen by adSize. Loading completes immediately. A click
 * reports to the mediation layer and opens destinationURL in a viewer.
 */
package com.cleversolutions.internal.lastpagead

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.ads.nativead.NativeAdView
import com.cleversolutions.internal.mediation.MediationContainer
import com.cleversolutions.internal.mediation.NetworkInfo
import com.cleversolutions.internal.services.CoreState

class LastPageNativeAd(
    context: Context,
    val content: LastPageAdContent,
    mediator: MediationContainer
) : ViewAdBase(true), View.OnClickListener {

    private val nativeAdView: NativeAdView

    init {
        val networkType = if (CoreState.connectivity.isConnected()) {
            "WithNet"
        } else {
            "NoNet"
        }
        attach(mediator, 0.0, NetworkInfo("LastPage", networkType, 12))
        priceAccuracy = 2
        nativeAdView = NativeAdView(context)
        nativeAdView.populate(
            LastPageNativeAssets(content),
            adSize
        )
        // Only the call-to-action view gets this listener. Other parts of the ad view are not made
        // clickable here.
        nativeAdView.callToActionView?.setOnClickListener(this)
        ResourcesCompat
            .getDrawable(context.resources, R.drawable._cas_border_small, context.theme)
            ?.let {
                val containerView = ImageView(context)
                containerView.setImageDrawable(it)
                val displayMetrics = context.resources.displayMetrics
                // Converts dp to pixels, rounded to the nearest pixel. At density 2.0, 20 * 2 +
                // 0.5 = 40.5 gives 40 px wide, and 10 * 2 + 0.5 gives 20 px tall.
                val params = FrameLayout.LayoutParams(
                    (20 * displayMetrics.density + .5f).toInt(),
                    (10 * displayMetrics.density + .5f).toInt()
                )
                // TOP_BADGE places the badge top-right, and every other size places it
                // bottom-right.
                params.gravity =
                    if (adSize == AdSize.TOP_BADGE
                    ) Gravity.TOP or Gravity.RIGHT
                    else Gravity.BOTTOM or Gravity.RIGHT
                nativeAdView.addView(containerView, params)
            }
    }

    override fun doLoad() {
        onAdLoaded()
    }

    override fun getAdView(): View = nativeAdView

    override fun onClick(view: View?) {
        // An empty URL is reported as a failure, and no click is counted.
        if (content.destinationURL.isEmpty()) {
            reportFailure("Click ad URL is empty")
            return
        }
        try {
            onAdClicked()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content.destinationURL))
            val context = context
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise the platform rejects the launch.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent, null)
        } catch (t: Throwable) {
            Log.e("CAS", "Open url: " + t.javaClass.name, t)
        }
    }

    override fun getVersion(): String = ""

    override fun isReady(): Boolean = true
}
