/*
 * Line chart view that can be subclassed, though subclasses cannot replace its drawing or paint
 * setup because both are final. Data goes through setChartData into pointLayer as copied mutable
 * lists, and lines are drawn by lineLayer. Unlike BarChartView, it switches tip background drawing
 * off.
 */
package com.health.luna.business.sleep.report.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.chart.ChartLayoutUpdater
import app.chart.LineChartRenderer
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportCharPoint

open class LineChartView(context: Context, attrs: AttributeSet?) :
    ChartView(context, attrs, 0) {
    val lineLayer = LineChartRenderer().apply { setup(this@LineChartView, attrs) }
    val pointLayer = ChartLayoutUpdater().apply { chartView = this@LineChartView }

    init {
        setNeedClearCharLeft(true)
    }

    /**
     * Final, so subclasses keep line drawing through lineLayer.
     */
    final override fun drawChart(canvas: Canvas) {
        lineLayer.drawLines(canvas)
    }

    final override fun initPaints() {
        setNeedDrawTipBg(false)
    }

    /**
     * Layout goes through pointLayer, as in BarChartView.
     */
    fun setChartData(points: List<ReportCharPoint>, yAxisInfo: List<AxisInfo>) {
        pointLayer.updateChart(points.toMutableList(), yAxisInfo.toMutableList())
    }
}
