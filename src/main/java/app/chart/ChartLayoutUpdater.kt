/*
 * Lays out a ChartView before drawing: it gives each point a horizontal slot, places the y-axis
 * labels and measures their width, sets gradient shaders for the selected point and the bottom
 * band, then computes the scroll range and schedules a redraw. Every result is written into the
 * ChartView held in chartView, which must be assigned before updateChart runs. With useStartFaker,
 * an empty clone of the first point goes to index 0 and only shifts the real points right by
 * fakerWidth.
 */
package app.chart

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.report.chart.ChartView
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportCharPoint
import kotlin.math.max

class ChartLayoutUpdater {
    lateinit var chartView: ChartView

    fun updateChart(points: MutableList<ReportCharPoint>, yAxisInfo: MutableList<AxisInfo>) {

        val v = chartView

        if (points.isEmpty()) return
        v.selectedIndex = -1
        v.mPoints = points
        var startX = 0f

        var selectX = 0f
        var selectIndex = 0
        var minX = 0f
        if (v.useStartFaker) {
            // Prepend an empty copy of the first point as a start placeholder
            val newItem = v.mPoints.first().clone()
            newItem.isEmpty = true
            startX += v.fakerWidth
            v.mPoints.add(0, newItem)
        }
        // Each real point gets a slot pointSpace wide, with pointX at its centre: fakerWidth 20
        // and pointSpace 40 give the first real point startX 20 and pointX 40.
        v.mPoints.forEachIndexed { index, item ->
            if (v.useStartFaker && index == 0) {
                // the start placeholder gets no position
            } else {
                // The strict comparison keeps the first of equal maxima, and selectIndex stays 0
                // if no value exceeds 0.
                if (item.xInfo.value > selectX) {

                    selectX = item.xInfo.value
                    selectIndex = index
                }
                if (index == 0) {
                    minX = item.xInfo.value
                } else if (item.xInfo.value < minX) {
                    minX = item.xInfo.value
                }
                item.startX = startX
                item.pointX = startX + v.pointSpace / 2
                startX += v.pointSpace
            }
        }
        v.yAxisList = yAxisInfo.toMutableList()

        // Labels step evenly up from charY: charHeight 300 with four labels gives parts 100, so
        // the top label sits 300 above the bottom one.
        val parts = v.charHeight / (v.yAxisList.size - 1)
        v.yAxisList.forEachIndexed { index, item ->
            val valueInChar =
                (v.charY - (index * parts) + v.yTextHeight / 2)
            item.valueInChar = valueInChar
            //计算文本宽

            v.yTextPaint.getTextBounds(item.showText, 0, item.showText.length, v.textRect)
            v.yTextWidth = max(v.yTextWidth, v.textRect.width())
        }
        // The first and last entries become yMin and yMax, so yAxisInfo is expected in ascending
        // order.
        v.yMin = v.yAxisList.first().value
        v.yMax = v.yAxisList.last().value
        v.mPoints.forEachIndexed { index, item ->

            val shadowEndY =
                (v.originY - v.xTextHeight - v.bottomPadding - 0)
            if (v.useShadow) {
                // Only the selected point gets a vertical gradient, running from its pointY (which
                // is not set here) down to just above the x labels.
                if (index == selectIndex) {
                    val gradient = LinearGradient(
                        0f,
                        item.pointY,
                        0f,
                        shadowEndY,
                        ContextCompat.getColor(v.context, R.color.sleep_c5),
                        ContextCompat.getColor(v.context, R.color.sleep_c6),
                        Shader.TileMode.CLAMP
                    )
                    v.shadowPaint.setShader(gradient)
                }
            }
        }

        if (v.useBottomShadow) {
            val shadowStartX0 = 0f
            val shadowEndX = v.buttomShadowWidth

            val gradient = LinearGradient(
                shadowStartX0,
                v.originY - v.bottomPadding - v.xTextHeight / 2,
                shadowEndX,
                v.originY - v.bottomPadding - v.xTextHeight / 2,
                ContextCompat.getColor(v.context, R.color.sleep_c1),
                ContextCompat.getColor(v.context, R.color.white0),
                Shader.TileMode.CLAMP
            )
            v.bottomShadowPaint.setShader(gradient)
        }


        v.xMin = v.mPoints.first().pointX
        v.xMax = v.mPoints.last().pointX
        if (v.pointSpace > 0) {
            v.drawWidth = v.pointSpace * v.mPoints.size - v.pointXEnd
            val cornerWidth =
                if (v.useStartFaker) v.pointSpace * (v.mPoints.size - 1) + v.fakerWidth else v.pointSpace * (v.mPoints.size)
            // A negative slideX is the content overflow: viewWidth 360, charX 40, pointXEnd 20 and
            // width 220 give 80, clamped to 0. A width of 400 gives -100, which is saved as
            // minSlideX and kept as the start offset only if xScrollMax is set.
            v.slideX = v.viewWidth - v.charX - v.pointXEnd - cornerWidth
            if (v.slideX > 0) {
                v.slideX = 0f
            } else {
                v.minSlideX = v.slideX
                if (!v.xScrollMax)
                    v.slideX = 0f
            }

        } else {
            v.drawWidth = v.viewWidth - v.charStartX - v.pointXEnd
            v.minSlideX = v.maxSlideX
        }
        v.postInvalidate()

    }

}
