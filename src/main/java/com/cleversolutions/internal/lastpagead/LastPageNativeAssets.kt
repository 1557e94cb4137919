/*
 * Adapts a LastPageAdContent to the NativeAdAssets values that a native ad view reads. Store,
 * price, advertiser, video and main image drawable have fixed empty values, and the call-to-action
 * text is fixed. For the media view, icon URI and description, an empty string in the content
 * becomes null, while the headline is passed through unchanged.
 */
package com.cleversolutions.internal.lastpagead

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.internal.StateNames
import nativead.NativeAdAssets

class LastPageNativeAssets(val content: LastPageAdContent) : NativeAdAssets() {

    /**
     * 3.5 / 1.5 gives a width-to-height ratio of about 2.33.
     */
    override val endedLevelAspectRatio: Float = 3.5f / 1.5f
    override val store: String? = null
    override val price: String? = null
    override val advertiser: String? = null
    override val hasVideoContent: Boolean = false
    override val cAButtonText: String = "Details"
    override val mainImage: Drawable? = null

    override fun getMediaView(context: Context): View? {
        // Each call builds a new ImageView and starts its own image load, so callers should not
        // ask for it repeatedly.
        return if (content.imageURL.isEmpty()) null
        else ImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            StateNames.loadImage(it, Uri.parse(content.imageURL))
        }
    }

    override fun getHeadline(): String = content.headline

    override fun getNetworkIconUrl(): Uri? = content.iconURL
        .takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }

    override fun getDescription(): String? = content.adText
        .takeIf { it.isNotEmpty() }
}
