/*
 * Fills Ref holders for a date that falls in recorded sysario data, then marks the result with
 * type 1. It asks CalendarInterpreter for a text and an integer, passing whether startDate is the
 * final entry of dateList. It measures the period length from startDate to the list's first entry.
 * dateList must be non-empty, because last() and first() throw NoSuchElementException on an empty
 * list.
 */
package com.health.luna.ui.main.home.interpreter

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.repository.SysarioRepository
import kotlin.jvm.internal.Ref

/**
 * 解析经期记录周期类型
 */
internal class ParseCycleTypeSysarioDataAction(
    private val startDate: String,
    private val dateList: List<String>,
    private val firstRef: Ref.ObjectRef<String?>,
    private val secondRef: Ref.ObjectRef<Int?>,
    private val periodLabelRef: Ref.ObjectRef<String?>,
    private val durationRef: Ref.ObjectRef<String?>,
    private val lowTextRef: Ref.ObjectRef<String?>,
    private val cycleRef: Ref.ObjectRef<String?>,
    private val cycleText: String?,
    private val typeRef: Ref.IntRef
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The flag is true only when startDate equals the final entry of the list.
        val lastSysarioFlag = dateList.last() == startDate
        val (first, second) = CalendarInterpreter.getSelectInSysarioTextAndFlow(
            startDate,
            lastSysarioFlag
        )

        firstRef.element = first
        secondRef.element = second

        // The first entry of the list is the other endpoint here, while the last entry only
        // decides the flag above.
        val duration = SysarioRepository.getSysarioPeriodDays(startDate, dateList.first())

        periodLabelRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Period)
        durationRef.element = duration.toString()
        lowTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Low)
        // cycleText is copied as given, including null.
        cycleRef.element = cycleText
        // Type 1 marks a result built from sysario records.
        typeRef.element = 1
    }
}
