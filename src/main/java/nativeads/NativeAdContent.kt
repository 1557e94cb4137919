/*
 * Adapts getter-style ad content to the NativeAdAssets shape, so the template reads one interface
 * whatever network the ad comes from. Each abstract getter that a network adapter implements is
 * routed to the matching asset property or function, and those are recomputed on every read.
 * Assets that are not routed here, such as store, price, advertiser and headline, keep the
 * parent's null defaults unless a subclass overrides them.
 */
package nativeads

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import nativead.NativeAdAssets

/**
 * Native ad assets as network adapters supply them, by getter.
 */
abstract class NativeAdContent : NativeAdAssets() {
    abstract fun getBody(): String?
    abstract fun getCallToAction(): String?
    abstract fun getIconDrawable(): Drawable?
    abstract fun getIconUri(): Uri?
    abstract fun getMediaAspectRatio(): Float
    abstract fun createMediaView(context: Context): View?
    abstract fun hasVideoContent(): Boolean

    override val endedLevelAspectRatio: Float
        get() = getMediaAspectRatio()
    override val hasVideoContent: Boolean
        get() = hasVideoContent()
    override val cAButtonText: String?
        get() = getCallToAction()
    override val mainImage: Drawable?
        get() = getIconDrawable()

    override fun getMediaView(context: Context): View? = createMediaView(context)
    override fun getNetworkIconUrl(): Uri? = getIconUri()
    override fun getDescription(): String? = getBody()
}
