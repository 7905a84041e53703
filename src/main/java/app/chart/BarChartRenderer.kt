/*
 * Draws one rounded vertical bar for each non-empty point of a ChartView. Bars rise from the chart
 * baseline charY to the point's height. setup must run before drawBars, because it stores the view
 * and builds the paint. setup reads width and corner radius from styled attributes, falling back
 * to dp defaults. Bar colour is chosen per point type from the view's colours.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.report.chart.ChartView
import ui.pager.DensityUtils

class BarChartRenderer {

    private lateinit var chartView: ChartView


    //bar chart
    private var barWidth = DensityUtils.dpToPx(4f).toFloat()
    private var cornerRadius = DensityUtils.dpToPx(2f).toFloat()
    private lateinit var barPaint: Paint
    private val barPath = Path()
    /**
     * Path.addRoundRect takes x/y radius pairs for four corners, so eight equal values round every
     * corner alike.
     */
    private var corners = FloatArray(8) { cornerRadius }

    fun setup(chartView: ChartView, attrs: AttributeSet?) {
        this.chartView = chartView
        attrs?.apply {
            val a = chartView.context.obtainStyledAttributes(this, R.styleable.BarCharView)
            barWidth = a.getDimension(1, barWidth)
            cornerRadius =
                a.getDimension(0, cornerRadius)
            // Rebuilt here because the array above was filled with the default radius when the
            // field was initialised.
            corners = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            a.recycle()
        }
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }


    fun drawBars(canvas: Canvas) {
        val realPoints = chartView.mPoints.filter { !it.isEmpty }
        if (realPoints.isEmpty()) return
        realPoints.forEachIndexed { index, point ->
            barPath.reset()
            val x = chartView.pointXToCanvas(point.pointX)
            val y = chartView.pointYToCanvas(point.pointY)

            // The bar is centred on x and runs from the point's y down to charY. For example,
            // x=100 with barWidth 8 spans 96 to 104.
            val bar = RectF(x - barWidth / 2, y, x + barWidth / 2, chartView.charY)
            barPath.addRoundRect(bar, corners, Path.Direction.CW)

            // Type 0 uses the normal colour and 1 uses the max colour. Any other value falls back
            // to the min colour.
            barPaint.color = when (point.type) {
                0 -> chartView.normalColor
                1 -> chartView.maxValueColor
                else -> {
                    chartView.minValueColor
                }
            }


            canvas.drawPath(barPath, barPaint)
        }


    }
}
