/*
 * A Robolectric smoke test: a BarChartView built in code with null attributes is measured and laid
 * out at 300×200 and given two points and a two-label axis. It is then drawn onto a bitmap canvas,
 * and it passes as long as nothing throws.
 */
package com.health.luna.business.sleep.report.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportCharPoint
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sleep report's bar chart. */
@RunWith(RobolectricTestRunner::class)
class BarChartViewTest {
    @Test
    fun aChartMadeInCodeDrawsItsBars() {
        val chart = BarChartView(RuntimeEnvironment.getApplication(), null)
        // Exact measure specs plus layout give the view a real size before data arrives, so the
        // draw runs with nonzero dimensions.
        chart.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 300, 200)
        chart.setChartData(listOf(ReportCharPoint(AxisInfo(0, 1f), pointY = 10f), ReportCharPoint(AxisInfo(1, 2f), pointY = 20f)),
            AxisInfo.convAxisInfo(arrayOf("0", "30")))
        chart.draw(Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)))
    }
}
