/*
 * Draws a tilted, tiled text watermark across the bounds with one Paint that init sets up. Each
 * tile stacks every label 50 px apart, and tiles repeat along staggered rows. Alpha and color
 * filter calls are ignored.
 */
package app.ui.watermark

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils

class WatermarkDrawable(
    val context: Context,
    labels: List<String>,
) : Drawable() {

    val angle = -20
    val textSize = 11
    val paint: Paint = Paint()
    val labels: List<String>

    override fun draw(canvas: Canvas) {
        val width = bounds.right
        val height = bounds.bottom
        // The text size is treated as sp and converted on each draw: at scaledDensity 3 it becomes
        // 33.5, which truncates to 33 px.
        paint.textSize = ((textSize * context.resources.displayMetrics.scaledDensity) + 0.5f).toInt().toFloat()
        canvas.save()
        canvas.rotate(angle.toFloat())
        // Spacing comes only from the first label's width, so labels must not be empty.
        val textWidth = paint.measureText(labels[0])
        val bottom = height / 10
        var row = 0
        var y = bottom
        while (y <= height) {
            run {
                // Odd rows shift right by one text width, and cells step by twice that width, so
                // the rows interleave. Starting at minus the width extends each row left of the
                // bounds.
                var x = (if (row % 2 == 0) 0 else 1) * textWidth - width
                while (x < width) {
                    var rowOffset = 0
                    for (text in labels) {
                        canvas.drawText(text, x, (y + rowOffset).toFloat(), paint)
                        rowOffset += 50
                    }
                    x += 2 * textWidth
                }
            }
            // Rows start at a tenth of the height and step by that tenth plus 80 px, so a 1000 px
            // bound gives rows at 100, 280, 460, 640, 820 and 1000.
            y += bottom + 80
            row++
        }

        canvas.restore()
    }

    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    init {
        this.labels = labels
        paint.color = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_ai_doctor_common_water_bg)
        paint.isAntiAlias = true
    }
}
