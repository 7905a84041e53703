/*
 * Renders bars through barLayer and feeds chart data to pointLayer, and both are bound to this
 * view at construction. setChartData copies the incoming lists into new mutable lists before
 * passing them on, so pointLayer never receives the caller's own list objects.
 */
package com.health.luna.business.sleep.report.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.chart.BarChartRenderer
import app.chart.ChartLayoutUpdater
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportCharPoint

class BarChartView(context: Context, attrs: AttributeSet?) : ChartView(context, attrs, 0) {
    val barLayer = BarChartRenderer().apply { this.setup(this@BarChartView, attrs) }
    val pointLayer = ChartLayoutUpdater().apply { chartView = this@BarChartView }

    init {
        // Set in init so the flag is already in place before the view is first drawn.
        setNeedClearCharLeft(true)
    }

    override fun drawChart(canvas: Canvas) {
        barLayer.drawBars(canvas)
    }

    override fun initPaints() {
        setNeedDrawTipBg(true)
    }

    fun setChartData(points: List<ReportCharPoint>, yAxisInfo: List<AxisInfo>) {
        pointLayer.updateChart(points.toMutableList(), yAxisInfo.toMutableList())
    }
}
