package com.health.luna.ui.main.home.interpreter

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.repository.SysarioRepository
import kotlin.jvm.internal.Ref

/**
 * sysarioDates must be non-empty, since first() and last() throw otherwise. stateCode is always set
 * to 1.
 */
internal suspend fun sysarioDataAction(
    selectedDate: String,
    sysarioDates: List<String>,
    sysarioText: Ref.ObjectRef<String>,
    flowRef: Ref.ObjectRef<Int>,
    daysText: Ref.ObjectRef<String>,
    nextSysarioDates: List<String>?,
    distanceText: Ref.ObjectRef<String>,
    periodLabel: Ref.ObjectRef<String>,
    stateCode: Ref.IntRef
) {
    // The flag is true only when the selected date is the first sysario day.
    val pair = CalendarInterpreter.getSelectInSysarioTextAndFlow(
        selectedDate, sysarioDates.first() == selectedDate
    )
    sysarioText.element = pair.first
    flowRef.element = pair.second
    val dayOffset = SysarioRepository.daysBetween(
        selectedDate, sysarioDates.last()
    )
    daysText.element = dayOffset.toString()
    // A next-sysario list ending in "0" is treated like a missing one.
    if (!nextSysarioDates.isNullOrEmpty() && "0" != nextSysarioDates.last()) {
        val nextDayCount = SysarioRepository.countDays(
            nextSysarioDates.first(),
            sysarioDates.last(), true
        )
        // With a positive count, distance is measured from the next sysario start; otherwise from
        // the current one.
        if (nextDayCount > 0) {
            distanceText.element = CalendarInterpreter.describeDistance(
                nextSysarioDates.first(), selectedDate
            )
        } else {
            distanceText.element = CalendarInterpreter.describeDistance(
                sysarioDates.first(),
                selectedDate
            )
        }
    } else {
        distanceText.element = CalendarInterpreter.describeDistance(
            sysarioDates.first(), selectedDate
        )
    }
    periodLabel.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
        .getString(R.string.App_Sysario_Period)
    stateCode.element = 1
}
