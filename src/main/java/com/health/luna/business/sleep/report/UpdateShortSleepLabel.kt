/*
 * Refreshes the report title for a short sleep and calls enlargeNumber with the record id as text
 * and an empty second argument.
 */
package com.health.luna.business.sleep.report

import com.health.luna.db.table.SleepEntity

fun updateShortSleepLabel(reportDayPartFragment: ReportDayPartFragment, sleepEntity: SleepEntity) {
    reportDayPartFragment.updateReportTitle()
    reportDayPartFragment.enlargeNumber(sleepEntity.id.toString(), "")
}
