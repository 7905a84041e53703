package divider

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import ui.pager.DensityUtils

/** An empty gap between the titles of a tab bar: it takes up width and draws nothing. */
class PlaceholderDividerDrawable : Drawable() {
    private val gap = DensityUtils.dpToPx(12)

    override fun getIntrinsicWidth(): Int = gap

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
