/*
 * Renders a normal report through showData, suspends 500 ms, then adds a one-shot pre-draw
 * listener on the binding root that refreshes the native ad.
 */
package com.health.luna.business.sleep.report

import androidx.core.view.OneShotPreDrawListener
import com.health.luna.db.table.SleepClassifyEventEntity
import com.health.luna.db.table.SleepEntity
import kotlinx.coroutines.delay

/**
 * 常规报告的数据显示逻辑
 */
suspend fun ReportDayPartFragment.showReportData(
    entity: SleepEntity,
    soundData: List<SleepClassifyEventEntity>,
): OneShotPreDrawListener? {
    showData(entity, soundData)
    delay(500)
    var onPreDrawListener: OneShotPreDrawListener? = null
    // If the root is null no listener is added and null is returned.
    mViewBind.root?.let {
        onPreDrawListener = OneShotPreDrawListener.add(it, PreDrawRunnable2(it, this))
    }

    return onPreDrawListener
}
