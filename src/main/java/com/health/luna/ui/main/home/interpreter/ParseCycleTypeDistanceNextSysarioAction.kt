/*
 * Reports status 10 and fills display holders based on the absolute day distance between
 * previousDate and startDate and on the isNear flag. When isNear is true and the distance is 1, a
 * fixed set of texts is written. Every other case sets goWithNoOvulationRecords, which routes into
 * a shared tail that writes the day count and the ovulation prediction text. For example, isNear
 * false with distance 3 sets the tip and then a day count of "3". Distance 8 skips the tip but
 * still runs the tail.
 */
package com.health.luna.ui.main.home.interpreter

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.repository.SysarioRepository
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import util.DateUtils

/**
 * 解析与下次经期距离的周期状态
 */
internal class ParseCycleTypeDistanceNextSysarioAction(
    private val previousDate: String,
    private val startDate: String,
    private val statusCodeRef: Ref.IntRef,
    private val isNear: Boolean,
    private val tipRef: Ref.ObjectRef<String?>,
    private val ovulationRef: Ref.ObjectRef<String?>,
    private val lowTextRef: Ref.ObjectRef<String?>,
    private val sysarioTextRef: Ref.ObjectRef<String?>,
    private val dayCountRef: Ref.ObjectRef<String?>,
    private val nextSysarioPair: Pair<String, List<String>>
) : () -> Unit {
    override fun invoke() {
        val days = SysarioRepository.daysBetween(previousDate, startDate)
        var goWithNoOvulationRecords = false

        // The status is set before branching, so every path through invoke reports 10.
        statusCodeRef.element = 10
        // abs removes the direction, so gaps of -3 and 3 are handled identically.
        val distance = abs(days)
        when {
            isNear && distance <= 1 -> {
                tipRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_sysario_tip1)
                if (distance == 1L) {
                    ovulationRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Text4)
                    lowTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Low)
                    sysarioTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Text10)
                } else {
                    // A distance of 0 with isNear joins the tail, so dayCountRef becomes "0".
                    goWithNoOvulationRecords = true
                }
            }
            else -> {
                // A distance above 5 leaves tipRef unwritten, so it keeps its prior value.
                if (distance <= 5) {
                    tipRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_sysario_tip1)
                }
                goWithNoOvulationRecords = true
            }
        }

        // The tail overwrites lowTextRef and sysarioTextRef. It also overwrites dayCountRef.
        if (goWithNoOvulationRecords) {
            sysarioTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Text11)
            dayCountRef.element = distance.toString()
            lowTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Low)

            // The ovulation date is startDate plus DAY_OFFSET days.
            val date: String? = DateUtils.addDays(startDate, SysarioRepository.DAY_OFFSET.toLong())

            // If addDays yields null or an empty string, ovulationRef is left untouched.
            if (!date.isNullOrEmpty()) {
                // Without a next sysario date, only the prediction prefix is shown and no date is
                // appended.
                ovulationRef.element = if (nextSysarioPair.first.isNullOrEmpty()) {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Ovulation_Day_PredictionNext)
                } else {
                    val prediction = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Ovulation_Day_PredictionNext)
                    // The date is formatted with the App_DateFormat2 pattern and appended directly
                    // after the prediction prefix with no separator.
                    val formattedDate = DateUtils.formatDateString(
                        date ?: "",
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_DateFormat2)
                    )
                    "$prediction$formattedDate"
                }
            }
        }
    }
}
