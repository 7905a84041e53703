/*
 * Stores a walk clock mark stamped with the current time, then posts a StepUpdateEvent through the
 * application-scoped view model so that listeners refresh.
 */
package com.health.luna.ui.step

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.ClockEntity
import com.health.luna.db.table.ClockType
import app.event.StepUpdateEvent

suspend fun stepInitViewLambda() {
    val entity = ClockEntity(ClockType.WALK, System.currentTimeMillis())
    SQLDatabase.getInstance().clockDao.insertOrUpdateRemindMark(arrayOf(entity))
    // The event's class name serves as the posting key.
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(StepUpdateEvent(), StepUpdateEvent::class.java.name)
}
