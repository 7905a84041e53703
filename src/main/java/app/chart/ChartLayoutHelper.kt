/*
 * Computes the layout of a ChartView from a list of points and y-axis entries, writing every
 * result back into the view. It places y labels evenly over charHeight and records the label
 * range. It splits drawWidth into equal slots, one per point, and sets each point's x. It builds
 * gradient shaders for the highest point and the bottom strip, then requests a redraw. chartView
 * must be assigned before layoutChart is called.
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

class ChartLayoutHelper {

    lateinit var chartView: ChartView

    fun layoutChart(points: List<ReportCharPoint>, yAxisInfo: List<AxisInfo>) {
        val chartView = this.chartView
        // An empty list leaves the view's previous layout and points in place.
        if (points.isEmpty()) return;

        chartView.selectedIndex = -1


        //构建y轴坐标
        chartView.yAxisList = yAxisInfo.toMutableList()
        // Height is divided into size-1 gaps. For example, height 300 with 4 entries gives 100 per
        // gap.
        val timeHeight = chartView.charHeight / (chartView.yAxisList.size - 1)
        chartView.yAxisList.forEachIndexed { index, axis ->
            axis.valueInChar = chartView.charY - timeHeight * index + chartView.yTextHeight / 2
            chartView.yTextPaint.getTextBounds(axis.showText, 0, axis.showText.length, chartView.textRect)
            // Only ever grows here, so it keeps the widest label seen.
            chartView.yTextWidth = max(chartView.yTextWidth, chartView.textRect.width())
        }
        chartView.yMin = chartView.yAxisList.first().value
        chartView.yMax = chartView.yAxisList.last().value

        chartView.mPoints = points.toMutableList()
        chartView.drawWidth =
            chartView.viewWidth - chartView.charStartX - chartView.pointXEnd
        var maxPointIndex = 0
        var minPointValue = 0f
        var maxPointValue = 0f
        // Each point gets an equal slot. For example, drawWidth 600 over 6 points gives 100.
        chartView.pointSpace = chartView.drawWidth / chartView.mPoints.size

        // With margin 20 and slot 100, the first startX is 70 and its pointX is 120. Each
        // following point moves 100 further right.
        var pointStartX = chartView.charMarginStart2Y + chartView.pointSpace / 2
        chartView.mPoints.forEachIndexed { index, point ->
            if (point.xInfo.value > maxPointValue) {
                maxPointValue = point.xInfo.value
                maxPointIndex = index
            }
            if (index == 0 || point.xInfo.value < minPointValue) {
                minPointValue = point.xInfo.value
            }
            point.startX = pointStartX
            point.pointX = pointStartX + chartView.pointSpace / 2
            pointStartX += chartView.pointSpace
        }

        chartView.mPoints.forEachIndexed { index, point ->
            val maxPointY: Float = chartView.originY - chartView.xTextHeight - chartView.bottomPadding
            // Only the highest point sets the shadow shader: a vertical gradient from its pointY
            // down to the bottom line above the x labels.
            if (chartView.useShadow && index == maxPointIndex) {
                chartView.shadowPaint.shader = LinearGradient(
                    0f, point.pointY, 0f, maxPointY,
                    ContextCompat.getColor(chartView.context, R.color.sleep_c5),
                    ContextCompat.getColor(chartView.context, R.color.sleep_c6), Shader.TileMode.CLAMP
                )
            }
        }

        if (chartView.useBottomShadow) {
            // A horizontal gradient across buttomShadowWidth, placed halfway into the x-label
            // band.
            chartView.bottomShadowPaint.shader = LinearGradient(
                0f,
                chartView.originY - chartView.bottomPadding - chartView.xTextHeight / 2,
                chartView.buttomShadowWidth,
                chartView.originY - chartView.bottomPadding - chartView.xTextHeight / 2,
                ContextCompat.getColor(chartView.context, R.color.sleep_c1),
                ContextCompat.getColor(chartView.context, R.color.white0),
                Shader.TileMode.CLAMP
            )
        }
        chartView.xMin = chartView.mPoints.first().pointX

        chartView.xMax = chartView.mPoints.last().pointX

        chartView.minSlideX = chartView.maxSlideX

        // Schedules a redraw, and is allowed off the UI thread.
        chartView.postInvalidate()
    }
}
