/*
 * Describes a banner size in dp and converts it to pixels with the display density, or to the
 * largest standard size that fits inside it.
 */
package com.cleversolutions.ads

import android.content.Context
import kotlin.math.roundToInt

/**
 * Banner size in dp. type: 0 standard, 1 adaptive, 3 inline.
 */
data class AdSize(@JvmField val width: Int, @JvmField val height: Int, @JvmField val type: Int = 0) {
    val isAdaptive: Boolean
        get() = type == 1

    /** The standard size this one fits in, or null below the smallest. */
    val sizeType: AdSize?
        get() = toStandardSize()

    /**
     * Checks run from largest to smallest and the first match wins. 728x250 gives
     * MEDIUM_RECTANGLE, 728x90 LEADERBOARD and 320x60 BANNER. 300x50 gives null, since it is
     * narrower than 320.
     */
    fun toStandardSize(): AdSize? = when {
        height >= 250 && width >= 300 -> MEDIUM_RECTANGLE
        height >= 90 && width >= 728 -> LEADERBOARD
        height >= 50 && width >= 320 -> BANNER
        else -> null
    }

    /**
     * Rounds dp times density to the nearest pixel, e.g. 50 dp at density 2.625 is 131.25, giving
     * 131.
     */
    fun widthPx(context: Context): Int = (width * context.resources.displayMetrics.density).roundToInt()
    fun heightPx(context: Context): Int = (height * context.resources.displayMetrics.density).roundToInt()
    fun getWidth(context: Context): Int = widthPx(context)
    fun getHeight(context: Context): Int = heightPx(context)

    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LEADERBOARD = AdSize(728, 90)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
        @JvmField val ADAPTIVE = AdSize(0, 0, 1)
        @JvmField val TOP_BADGE = AdSize(320, 36, 2)
    }
}
