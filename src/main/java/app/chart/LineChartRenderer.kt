/*
 * Draws a ChartView's line chart: a polyline through non-empty points, an optional filled shadow
 * under it, and a dot per point. setup stores the view, reads colour, width and radii from styled
 * attributes with dp defaults, and builds the line paint. It must run before drawLines. The shadow
 * path and point paints belong to the view and are rewritten on each draw.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.support.v4.media.c_2
import com.appsky.calendar.periodtracker.R
import com.appsky.calendar.periodtracker.R.styleable
import com.health.luna.business.sleep.report.chart.ChartView
import ui.pager.DensityUtils

class LineChartRenderer {

    lateinit var chartView: ChartView

    private lateinit var lineChartPaint: Paint
    private var lineColor = c_2.getColor(R.color.sleep_c3)
    private var lineWidth = DensityUtils.dpToPx(2f).toFloat()
    private var pointRadius = DensityUtils.dpToPx(3f).toFloat()
    private var selectPointRadius = DensityUtils.dpToPx(4.5f).toFloat()
    private val linePath = Path()
    /**
     * The paint is built after the attributes are read, so it picks up any overridden colour and
     * width.
     */
    fun setup(chartView: ChartView, attrs: AttributeSet?) {
        this.chartView = chartView
        attrs?.apply {
            val a = chartView.context.obtainStyledAttributes(this, styleable.LineCharView)
            lineColor = a.getColor(0, lineColor)
            lineWidth = a.getDimension(1, lineWidth)
            pointRadius = a.getDimension(2, pointRadius)
            selectPointRadius =
                a.getDimension(3, selectPointRadius)
            a.recycle()
        }
        lineChartPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }


    fun drawLines(canvas: Canvas) {
        // line
        val realPoints = chartView.mPoints.filter { !it.isEmpty }
        if (realPoints.isNotEmpty()) {
            // Kept from the first point so the shadow can be closed back to it.
            var startX = 0f;
            linePath.reset()
            if (chartView.useShadow) {
                chartView.shadowPath.reset()
            }
            realPoints.first()
            realPoints.forEachIndexed { index, point ->
                if (index == 0) {
                    startX = chartView.pointXToCanvas(realPoints.first().pointX)
                    val startY = chartView.pointYToCanvas(realPoints.first().pointY)
                    linePath.moveTo(startX, startY)
                    if (chartView.useShadow) {
                        chartView.shadowPath.moveTo(startX, startY)
                    }
                } else {
                    val x = chartView.pointXToCanvas(point.pointX)
                    val y = chartView.pointYToCanvas(point.pointY)

                    linePath.lineTo(x, y)
                    if (chartView.useShadow) {
                        chartView.shadowPath.lineTo(x, y)
                    }
                }


            }
            // The line is painted first, so the shadow fill is drawn over it.
            canvas.drawPath(linePath, lineChartPaint)

            // Closes the shadow from the last point down to charY, back along the baseline to the
            // first point's x, then up. With points at x 120 and 520, the fill spans 120 to 520.
            if (chartView.useShadow) {
                val x = chartView.pointXToCanvas(realPoints.last().pointX)
                chartView.shadowPath.lineTo(x, chartView.charY)
                chartView.shadowPath.lineTo(startX, this.chartView.charY)
                chartView.shadowPath.close()
                canvas.drawPath(chartView.shadowPath, chartView.shadowPaint)
            }
        }
        //point
        chartView.mPoints.forEachIndexed { index, point ->
            if (!point.isEmpty) {
                val x = chartView.pointXToCanvas(point.pointX)
                val y = chartView.pointYToCanvas(point.pointY)
                chartView.pointPaint.color = when (point.type) {
                    0 -> chartView.normalColor
                    1 -> chartView.maxValueColor
                    else -> {
                        chartView.minValueColor
                    }
                }
                // The selected point gets a larger circle in the select paint with the normal dot
                // drawn on top. With 4.5dp and 3dp, a 1.5dp rim shows.
                if (chartView.selectedIndex == index) {
                    canvas.drawCircle(x, y, selectPointRadius, chartView.selectPointPaint)
                    canvas.drawCircle(x, y, pointRadius, chartView.pointPaint)
                } else {
                    canvas.drawCircle(x, y, pointRadius, chartView.pointPaint)
                }
            }

        }

    }
}
