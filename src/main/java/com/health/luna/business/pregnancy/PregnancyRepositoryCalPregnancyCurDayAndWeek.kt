/*
 * Computes the pregnancy week, the day within that week and the total day count for a date,
 * measured from the start date of the given pregnancy or else the newest stored one. It returns
 * null when no pregnancy exists.
 */
package com.health.luna.business.pregnancy

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.repository.SysarioRepository

suspend fun PregnancyRepository.calPregnancyCurDayAndWeekQuery(
    pregnancy: PregnancyEntity? = null,
    date: String
): Triple<Int, Int, Int>? {
    val pregnancy = pregnancy ?: SQLDatabase.getInstance().getPregnancyDao().queryNewestPregnancy()
    ?: return null

    val diff: Int = SysarioRepository.daysBetween(date, pregnancy.startDate).toInt()
    // A negative gap from daysBetween means the date is not yet inside the pregnancy, so there is
    // nothing to count.
    if (diff < 0) return null

    val totalDays: Int = diff + 1
    val week: Int = totalDays / 7
    val day: Int = totalDays % 7

    // Example: diff 13 gives totalDays 14, week 2, day 0, so the result is week 2, day 7; diff 14
    // gives week 3, day 1.
    val curWeek: Int = if (day == 0) {
        week
    } else {
        week + 1
    }

    val curWeekDay: Int = if (day == 0) {
        7 // 整周，所以day=7
    } else {
        day
    }

    return Triple(curWeek, curWeekDay, totalDays) // first->curWeek, second->curWeekDay, third->totalDays
}
