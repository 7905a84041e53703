/*
 * Draws a 1 dp by 12 dp rectangle in color t3 and reports that size as its intrinsic size, so a
 * LinearLayout can use it as a divider.
 */
package app.topic.detail

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import ui.pager.DensityUtils

/** The thin vertical line between two topic tab titles. */
class TopicDividerDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(Utils.getApp(), R.color.t3)
    }
    private val width = DensityUtils.dpToPx(1)
    private val height = DensityUtils.dpToPx(12)

    override fun draw(canvas: Canvas) {
        // The line is centred in the slot the LinearLayout gives the divider.
        val top = bounds.centerY() - height / 2f
        // The line hugs the left edge of the bounds, so a wider slot leaves space on its right.
        // With 12 dp as 36 px and a bounds centre of 50, it spans y 32 to 68.
        canvas.drawRect(bounds.left.toFloat(), top, bounds.left + width.toFloat(), top + height, paint)
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
