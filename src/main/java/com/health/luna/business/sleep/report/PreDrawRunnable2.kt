/*
 * Runnable for showReportData's one-shot pre-draw listener; running it asks the fragment to
 * refresh its native ad.
 */
package com.health.luna.business.sleep.report

import android.widget.LinearLayout

/**
 * 预绘制回调时刷新页面
 */
class PreDrawRunnable2(private val layout: LinearLayout, private val fragment: ReportDayPartFragment) : Runnable {
    override fun run() {
        fragment.refreshNativeAd()
    }
}
