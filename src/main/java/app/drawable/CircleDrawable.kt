/*
 * Draws a filled circle of fixed radius, optionally outlined, centred in whatever bounds the
 * drawable is given. Params fixes the radius, colours and stroke when the drawable is built. The
 * paints are made once from it, and the bounds RectF is reused on each draw so no new object is
 * allocated. Alpha and colour filters are ignored.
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
 * A [Drawable] that draws an optionally-decorated circle
 */
class CircleDrawable(val params: Params) : Drawable() {
    internal val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = params.color
    }
    /**
     * A stroke paint exists only when both strokeColor and strokeWidth are set; if only one is
     * given, no outline is drawn.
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
        RectF(0f, 0f, params.radius * 2, params.radius * 2)

    init {
        @Px val bounds = RectF(0F, 0F, params.radius * 2, params.radius * 2).run {
            val rect = Rect()
            // roundOut floors left and top and takes the ceiling of right and bottom, so a radius
            // of 10.3 gives a starting box of 21 by 21.
            roundOut(rect)
            rect
        }
        setBounds(bounds)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        fillPaint.color = params.color
        bounds.set(getBounds())
        // The radius stays params.radius whatever the size of the bounds; only the centre follows
        // the bounds.
        canvas.drawCircle(
            bounds.centerX(),
            bounds.centerY(),
            params.radius,
            fillPaint
        )
        if (strokePaint != null) {
            canvas.drawCircle(
                bounds.centerX(),
                bounds.centerY(),
                params.radius,
                strokePaint
            )
        }
    }

    override fun getIntrinsicHeight() = params.radius.toInt() * 2

    override fun getIntrinsicWidth() = params.radius.toInt() * 2

    data class Params(
        @Px val radius: Float,
        val color: Int,
        val strokeColor: Int?,
        val strokeWidth: Float?
    )
}
