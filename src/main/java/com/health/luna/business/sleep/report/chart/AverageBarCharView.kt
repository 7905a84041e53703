/*
 * Bars are drawn by barLayer on each drawChart call, while setChartData passes points and y-axis
 * entries to a separate averageLayer. Both helpers are created when the view is constructed and
 * are bound to this view.
 */
package com.health.luna.business.sleep.report.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.chart.BarChartRenderer
import app.chart.ChartLayoutHelper
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportCharPoint

class AverageBarCharView(context: Context, attrs: AttributeSet?) :
    ChartView(context, attrs, 0) {
    val barLayer = BarChartRenderer().apply { setup(this@AverageBarCharView, attrs) }
    val averageLayer = ChartLayoutHelper().apply { chartView = this@AverageBarCharView }

    override fun drawChart(canvas: Canvas) {
        barLayer.drawBars(canvas)
    }

    override fun initPaints() {
        // Turns tip background drawing on, as BarChartView does, whereas LineChartView turns it
        // off.
        this.setNeedDrawTipBg(true)
    }

    fun setChartData(points: List<ReportCharPoint>, yAxisInfo: List<AxisInfo>) {
        averageLayer.layoutChart(points, yAxisInfo)
    }
}
