/*
 * Runnable that asks a ReportDayFragment to load the part its pager shows.
 */
package com.health.luna.business.sleep.report

import android.view.View

class ScrollToCurrentRunnable(
    private val view: View,
    private val fragment: ReportDayFragment
) : Runnable {
    override fun run() {
        fragment.scrollToCurrentPart()
    }
}
