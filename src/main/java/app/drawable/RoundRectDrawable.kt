/*
 * Draws a rounded rectangle, optionally outlined, that fills whatever bounds it is given, with the
 * same corner radius on both axes. Width and height from Params only set the starting bounds and
 * the intrinsic size, so later setBounds calls resize the shape. The paints are built once and
 * bounds is a reused RectF. Alpha and colour filters are ignored.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.Px

/**
 * A [Drawable] that draws an optionally-decorated rounded rectangle
 */
class RoundRectDrawable(val params: Params) : Drawable() {
    internal val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = params.color
    }
    /**
     * Built only when both strokeColor and strokeWidth are present.
     */
    internal val strokePaint: Paint? =
        if (params.strokeColor != null && params.strokeWidth != null) {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = params.strokeColor
                strokeWidth = params.strokeWidth
            }
        } else {
            null
        }

    private val bounds: RectF =
        RectF(0f, 0f, params.width, params.height)

    init {
        @Px val bounds = RectF(0F, 0F, params.width, params.height).run {
            val rect = Rect()
            roundOut(rect)
            return@run rect
        }
        setBounds(bounds)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        // The colour from params is applied again on every draw, so any change made to fillPaint
        // between draws is overwritten.
        fillPaint.color = params.color
        bounds.set(getBounds())
        canvas.drawRoundRect(
            bounds,
            params.radius,
            params.radius,
            fillPaint
        )
        if (strokePaint != null) {
            // The stroke is centred on the shape's edge, so half of its width falls outside the
            // bounds rectangle.
            canvas.drawRoundRect(
                bounds,
                params.radius,
                params.radius,
                strokePaint
            )
        }
    }

    /**
     * toInt truncates, so a height of 40.7 reports 40, while the initial bounds round out to 41.
     */
    override fun getIntrinsicHeight() = params.height.toInt()

    override fun getIntrinsicWidth() = params.width.toInt()

    data class Params(
        @Px val width: Float,
        @Px val height: Float,
        val color: Int,
        @Px val radius: Float,
        val strokeColor: Int?,
        val strokeWidth: Float?
    )
}
