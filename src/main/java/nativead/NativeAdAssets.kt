/*
 * Defines every asset a native template reads, with defaults that stand for an asset the ad does
 * not supply: null for texts, images, icon Uri and media view, false for video, and 16f / 9f
 * (about 1.78) for the aspect ratio. Bitmap loading from the icon Uri defaults to allowed. A
 * subclass overrides only the assets its ad actually has.
 */
package nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

/**
 * The assets of a native ad that the native template shows. Unset assets are null, and the
 * template hides their views.
 */
abstract class NativeAdAssets {
    /** Width to height of the media. */
    open val endedLevelAspectRatio: Float = 16f / 9f
    open val store: String? = null
    open val price: String? = null
    open val advertiser: String? = null
    open val hasVideoContent: Boolean = false
    /** Call-to-action label. */
    open val cAButtonText: String? = null
    /** Icon image. */
    open val mainImage: Drawable? = null

    open fun getMediaView(context: Context): View? = null
    open fun getHeadline(): String? = null
    open fun getNetworkIconUrl(): Uri? = null
    open fun getDescription(): String? = null

    /** Whether the template may load the icon from its Uri itself. */
    open fun canUseLoadOfBitmap(): Boolean = true
}
