package indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.graphics.ColorUtils
import navigator.HeaderView

/**
 * A rounded line under the selected title that slides with the pager. Mode 0 spans the title's
 * width, mode 2 is lineWidth wide at the title's centre. The line's bottom sits yOffset above the
 * view's bottom.
 */
class LineIndicator(context: Context) : View(context), HeaderView {
    var mode = 0
    var lineWidth = 0f
    var lineHeight = 0f
    var roundRadius = 0f
    var yOffset = 0f

    private var colors: List<Int> = emptyList()
    private var positions: List<Rect> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val line = RectF()

    /** One colour, or one per title that the line blends between while sliding. */
    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
        invalidate()
    }

    override fun onPositionsChanged(positions: List<Rect>) {
        this.positions = ArrayList(positions)
        if (line.isEmpty) onPageScrolled(0, 0f, 0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val current = positions.getOrNull(position) ?: return
        val next = positions.getOrNull(position + 1) ?: current
        val from = edges(current)
        val to = edges(next)
        val bottom = height - yOffset
        line.set(
            from.first + (to.first - from.first) * positionOffset, bottom - lineHeight,
            from.second + (to.second - from.second) * positionOffset, bottom
        )
        if (colors.isNotEmpty()) {
            val a = colors[position % colors.size]
            val b = colors[(position + 1) % colors.size]
            paint.color = ColorUtils.blendARGB(a, b, positionOffset)
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    private fun edges(title: Rect): Pair<Float, Float> =
        if (mode == 2) {
            Pair(title.exactCenterX() - lineWidth / 2, title.exactCenterX() + lineWidth / 2)
        } else {
            Pair(title.left.toFloat(), title.right.toFloat())
        }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }
}
