/*
 * Draws lines through lineLayer on each drawChart call, while averageLayer is bound to this view
 * at construction and exposed as a public property.
 */
package com.health.luna.business.sleep.report.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.chart.ChartLayoutHelper
import app.chart.LineChartRenderer

class AverageLineCharView(context: Context, attrs: AttributeSet?) :
    ChartView(context, attrs, 0) {
    val lineLayer = LineChartRenderer().apply { setup(this@AverageLineCharView, attrs) }
    val averageLayer = ChartLayoutHelper().apply { chartView = this@AverageLineCharView }

    override fun drawChart(canvas: Canvas) {
        lineLayer.drawLines(canvas)
    }
}
