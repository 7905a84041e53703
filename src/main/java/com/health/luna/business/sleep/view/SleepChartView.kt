/*
 * Draws sleep classification events as a step chart over three tinted horizontal bands. Each event
 * becomes a bar that starts where the previous bar ended and reaches the x position of its
 * timestamp between startTime and endTime. The last event always stretches to the right edge. The
 * event's confidence picks both the bar's band and its colour. Events are only drawn when
 * startTime is before endTime.
 */
package com.health.luna.business.sleep.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.table.SleepClassifyEventEntity
import kotlin.math.max

class SleepChartView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val paint = Paint()

    val events = ArrayList<SleepClassifyEventEntity>()
    val colorBandTop: Int
    val colorBandMiddle: Int
    val colorBandBottom: Int
    var colorLevel1: Int
    var colorLevel2: Int
    var colorLevel3: Int

    init {
        ContextCompat.getColor(context, R.color.sleep_c3)
        colorLevel1 = Color.parseColor("#669F44F8")
        colorLevel2 = Color.parseColor("#B39F44F8")
        colorLevel3 = Color.parseColor("#FF9F44F8")
        colorBandTop = Color.parseColor("#33FFDF6F")
        colorBandMiddle = Color.parseColor("#336CFFDC")
        colorBandBottom = Color.parseColor("#334160ED")
    }

    var startTime = 0L

    var endTime = 0L

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.reset()
        // Splits the height into three equal bands, with y 0 at the top.
        val barVGap = height / 3f

        paint.color = colorBandTop
        canvas.drawRect(0f, 0 * barVGap, width.toFloat(), 1 * barVGap, paint)
        paint.color = colorBandMiddle
        canvas.drawRect(0f, 1 * barVGap, width.toFloat(), 2 * barVGap, paint)
        paint.color = colorBandBottom
        canvas.drawRect(0f, 2 * barVGap, width.toFloat(), 3 * barVGap, paint)

        // The bands are still drawn in this case. This check also avoids dividing by a zero
        // duration below.
        if (startTime >= endTime) {
            return
        }

        paint.reset()
        val duration = endTime - startTime
        var currX = 0f
        val vGap = height / 3f
        events.forEachIndexed { index, it ->
            val barWidth = (it.timestamp.let {
                if (index == events.size - 1) {
                    width.toFloat()
                } else {
                    max(0f, it.toFloat() - startTime) / duration * width
                }
            } - currX).toInt()
            // Confidence below 33 goes in the top band, 33 to 66 in the middle band with
            // colorLevel2, and anything above 66 in the bottom band.
            val y = if (it.confidence < 33) {
                paint.color = colorLevel1
                0 * vGap
            } else {
                when {
                    it.confidence < 43 -> {
                        paint.color = colorLevel2
                        1 * vGap
                    }
                    it.confidence in 43..66 -> {
                        paint.color = colorLevel2
                        1 * vGap
                    }
                    else -> {
                        paint.color = colorLevel3
                        2 * vGap
                    }
                }
            }
            canvas.drawRect(currX, y, (currX + barWidth), y + vGap, paint)
            // currX moves by the truncated width, so the next bar starts exactly where this one
            // ended.
            currX += barWidth
        }
    }

}
