/*
 * Marks a date as a cycle end. With a single listed date it deletes that date's record instead;
 * otherwise it deletes listed dates where SysarioRepository.daysBetween(it, date) is positive,
 * then sets currentCycleEnd on the date's record, creating it if absent. Both paths refresh
 * CalendarRepository last.
 */
package com.health.luna.repository

import app.time.TimeUtils
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SysarioEntity
import util.DateUtils

suspend fun setSysarioEndWithOtherEnd(date: String, datesOfTime: List<String>) {
    if (datesOfTime.size == 1) {
        SQLDatabase.getInstance().sysarioDao.deleteByDate(mutableListOf(date))
        CalendarRepository.refresh()
        return
    }

    // Drop the recorded days after the given date, then mark that date as the cycle end
    val deleteDaysToCurrent = mutableListOf<String>()
    datesOfTime.forEach {
        if (SysarioRepository.daysBetween(it, date) > 0) {
            deleteDaysToCurrent.add(it)
        }
    }
    SQLDatabase.getInstance().sysarioDao.deleteByDate(deleteDaysToCurrent)
    val existEntity = SQLDatabase.getInstance().sysarioDao.querySysarioByDate(date)
    if (existEntity != null) {
        existEntity.currentCycleEnd = 1
        SQLDatabase.getInstance().sysarioDao.insertOrUpdateSysarioEntity(existEntity)
    } else {
        // A new record's time is date parsed as yyyy-MM-dd, so date must use that pattern.
        val sysarioEntity = SysarioEntity(
                time = DateUtils.parseTimeMillis(date, "yyyy-MM-dd"),
                date = date,
                addTime = TimeUtils.currentTimeMillis(),
                currentCycleEnd = 1
        )
        SQLDatabase.getInstance().sysarioDao.insertOrUpdateSysarioEntity(sysarioEntity)
    }
    CalendarRepository.refresh()
}
