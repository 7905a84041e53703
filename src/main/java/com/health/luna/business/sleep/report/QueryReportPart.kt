/*
 * Loads what the day report needs for the fragment's current sleep record and hands it to the UI
 * on the main dispatcher. Short sleeps only refresh the title label and skip the database. Any
 * other record has its classification events queried and then rendered.
 */
package com.health.luna.business.sleep.report

import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReportDayPartFragment.queryReportPart() {
    val sleepEntity = this.curSleepEntity ?: return
    if (sleepEntity.isShort) {
        withContext(Dispatchers.Main) {
            // View updates are moved onto Main because callers run this off the main thread.
            updateShortSleepLabel(this@queryReportPart, sleepEntity)
        }
        // The return keeps a short sleep from reaching showData.
        return
    }

    val sleepId = sleepEntity.id
    // The query runs on the caller's dispatcher, before the switch to Main.
    val sleepEventList = SQLDatabase.getInstance().sleepDao.querySleepClassifyEvent(sleepId)

    withContext(Dispatchers.Main) {
        showData(sleepEntity, sleepEventList)
    }
}
