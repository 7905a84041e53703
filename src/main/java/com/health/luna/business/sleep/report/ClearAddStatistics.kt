/*
 * Clears the "added to statistics" marker on the fragment's current sleep record, saves the
 * record, and then announces the change on the application-wide event bus. Nothing is saved or
 * posted when there is no current record.
 */
package com.health.luna.business.sleep.report

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.db.SQLDatabase
import app.event.ShowAlreadyAddDialogEvent

suspend fun ReportDayPartFragment.clearAddStatistics() {
    val entity = curSleepEntity ?: return
    entity.addStatistics = 0

    val sleepDao = SQLDatabase.getInstance().sleepDao
    // The record is saved before the event is posted, so anything reacting to the event already
    // sees addStatistics as 0 in the database.
    sleepDao.update(entity)

    // Events are keyed by their class name on the bus
    val event = ShowAlreadyAddDialogEvent()
    val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
    eventBusCore.postEvent(event, ShowAlreadyAddDialogEvent::class.java.name)
}
