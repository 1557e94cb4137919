/*
 * Builds a native ad layout from NativeAdAssets at a given AdSize. populate clears old content and
 * converts the size to pixels. It picks one of four templates by height, which chooses the banner
 * or medium layout, text sizes and icon size. It then binds text, icon and media assets into the
 * inflated layout and adds it as the only child. The public view fields are filled as a side
 * effect of populate. After attachment, a second layout request is posted after two seconds.
 */
package com.cleversolutions.ads.nativead

import android.content.Context
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.R
import com.cleversolutions.basement.AppExecutors
import nativead.NativeAdAssets
import utils.bindTextView

class NativeAdView(context: Context) : FrameLayout(context) {

    var mainView: ViewGroup? = null

    var headlineView: TextView? = null

    var iconView: ImageView? = null

    var callToActionView: TextView? = null

    var bodyView: TextView? = null

    var mediaView: View? = null

    var advertiserView: TextView? = null

    var storeView: TextView? = null

    var priceView: TextView? = null

    var starRatingView: View? = null

    /**
     * Populate view template.
     */
    fun populate(ad: NativeAdAssets, size: AdSize) {
        // Each call starts from an empty frame, so repeated populate calls replace the layout
        // instead of stacking it.
        removeAllViews()
        val display = context.resources.displayMetrics
        // Calculate size of view
        val viewWidth = size.width
        val viewHeight = size.height
        // Converts dp to px rounded to nearest; at density 2.0 a 320x50 size gives 640x100 px, and
        // the 50 dp button height gives 100 px.
        val buttonHeight = (display.density * 50f + 0.5f).toInt()
        val viewWidthPx = (viewWidth * display.density + 0.5f).toInt()
        val viewHeightPx = (viewHeight * display.density + 0.5f).toInt()
        // Overrides any layout params the parent set, fixing this view to the exact pixel size.
        layoutParams = ViewGroup.LayoutParams(viewWidthPx, viewHeightPx)

        // Select template view
        val template = when {
            // Height in dp picks the template: below 50 template3, 50–74 default, 75–199
            // template1, 200 and up template2; a 50 dp banner gets default and a 250 dp rectangle
            // gets template2.
            viewHeight < 50 -> {
                template3
            }
            viewHeight < 75 -> {
                defaultTemplate
            }
            viewHeight < 200 -> {
                template1
            }
            else -> {
                template2
            }
        }

        val layoutId = when (template) {
            defaultTemplate, template1, template3 -> {
                // Banner layout
                R.layout.view_native_ad_banner
            }
            template2 -> {
                // Medium Layout
                R.layout.view_native_ad_medium
            }
            else -> {
                Log.e("CAS", "Native Ad View can't render invalid template id: $template")
                return
            }
        }
        // Text sizes in sp, for the headline and for the other texts and the ad indicator.
        val titleSizeSp = when (template) {
            template1 -> {
                20f
            }
            template3 -> {
                9f
            }
            else -> {
                13f
            }
        }
        val textSizeSp = when (template) {
            template1 -> {
                17f
            }
            template3 -> {
                7f
            }
            else -> {
                10f
            }
        }
        // Size of the icon view
        val mediaSize = when (template) {
            // Template2 uses a 50 dp icon, while every other template sizes the icon to the full
            // view height in px.
            template2 -> {
                buttonHeight
            }
            template3 -> {
                viewHeightPx
            }
            else -> {
                viewHeightPx
            }
        }
        // Media is shown for template2, or for default and template1 when width exceeds 420 dp and
        // canUseLoadOfBitmap is false; a 728x90 size qualifies, but 320x50 never does.
        val media = !(template != template2 &&
                (template == template3 || viewWidth <= 420 || ad.canUseLoadOfBitmap()))
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent; its frame params are given when it is added at the end.
        val mainView = inflater.inflate(layoutId, null, false) as ViewGroup
        this.mainView = mainView

        mainView.findViewById<TextView>(R.id.ad_indicator)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        headlineView = mainView.bindTextView(ad.getHeadline(), titleSizeSp, R.id.headline)
        bodyView = mainView.bindTextView(ad.getDescription(), textSizeSp, R.id.body)
        callToActionView = mainView.bindTextView(ad.cAButtonText, textSizeSp, R.id.call_to_action)
        advertiserView = mainView.bindTextView(ad.advertiser, textSizeSp, R.id.advertiser)

        // Store and price are bound only when no advertiser view was bound; otherwise both are
        // hidden.
        if (advertiserView == null) {
            storeView = mainView.bindTextView(ad.store, textSizeSp, R.id.store)
            priceView = mainView.bindTextView(ad.price, textSizeSp, R.id.price)
        } else {
            mainView.findViewById<View>(R.id.store)?.visibility = View.GONE
            mainView.findViewById<View>(R.id.price)?.visibility = View.GONE
        }
        // StarRating NOT Support
        mainView.findViewById<ViewGroup>(R.id.app_icon_image)?.also { group ->
            val iconView = ad.mainImage?.let {
                ImageView(mainView.context).apply {
                    setImageDrawable(it)
                }
            } ?: ad.getNetworkIconUrl()?.let {
                val iconUri = if (it != Uri.EMPTY) it else null
                iconUri?.let { uri ->
                    ImageView(mainView.context).also { view ->
                        AppExecutors.postOnMain { view.setImageURI(uri) }
                    }
                }
            }
            this.iconView = iconView
            if (iconView == null) {
                group.visibility = View.GONE
            } else {
                group.addView(
                    iconView, FrameLayout.LayoutParams(
                        mediaSize, mediaSize
                    )
                )
            }
        }
        mainView.findViewById<ViewGroup>(R.id.media_image)?.also { mediaContainer ->
            if (media) {
                // Clearing the field when media is off keeps a view from a previous populate out
                // of mediaView.
                mediaView = ad.getMediaView(mainView.context)
            } else mediaView = null
            val mediaView = mediaView
            if (mediaView == null) {
                mediaContainer.visibility = View.GONE
            } else {
                // Template2 media fills its container; otherwise width is view height times the
                // aspect ratio, e.g. 100 px × 1.5 gives 150 px.
                val mediaParam = if (template == template2) {
                    FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                } else {
                    FrameLayout.LayoutParams(
                        (viewHeightPx * ad.endedLevelAspectRatio).toInt(), viewHeightPx
                    )
                }
                mediaContainer.addView(mediaView, mediaParam)
            }
        }
        // Add native View to parent
        addView(
            mainView, FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs an extra layout pass 2000 ms after attachment, on the main executor.
        AppExecutors.postOnMainDelayed(2000L) { requestLayout() }
    }

    /**
     * Template ids are compared only inside populate.
     */
    companion object {
        private const val defaultTemplate = 0
        private const val template1 = 1
        private const val template2 = 2
        private const val template3 = 3
    }
}
