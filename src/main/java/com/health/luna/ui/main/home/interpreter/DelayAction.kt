/*
 * Picks one of three messages for the home card by comparing startDate, endDate and nextDate with
 * SysarioRepository.daysBetween. It writes the results into the Ref holders that the caller passes
 * in, and the caller reads them after invoke. Each branch writes only some holders. Any holder a
 * branch skips keeps the value the caller gave it.
 */
package com.health.luna.ui.main.home.interpreter

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.repository.SysarioRepository
import kotlin.jvm.internal.Ref
import util.DateUtils

internal class DelayAction(
    private val startDate: String,
    private val endDate: String,
    private val mainText: Ref.ObjectRef<String>,
    private val resultCode: Ref.IntRef,
    private val nextDate: String,
    private val tipText: Ref.ObjectRef<String>,
    private val subText: Ref.ObjectRef<String>,
    private val daysText: Ref.ObjectRef<String>
) : () -> Unit {

    override fun invoke() {
        val dayOffset = SysarioRepository.daysBetween(
            startDate, endDate
        )
        // A positive daysBetween(startDate, endDate) sets code -2 and mainText only, so tipText,
        // subText and daysText stay as the caller set them.
        if (dayOffset > 0) {
            // Prefer the current activity's context, fall back to the application's
            mainText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Sysario_Text8)
            resultCode.element = -2
        } else {
            val nextDayOffset = SysarioRepository.daysBetween(
                endDate, nextDate
            )
            // A zero offset selects code 12, which sets the tip, sub and main texts but leaves
            // daysText unchanged.
            if (nextDayOffset == 0L) {
                tipText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_sysario_tip1)
                subText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Sysario_Text4)
                mainText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Sysario_Text16)
                resultCode.element = 12
            } else {
                tipText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_sysario_tip1)
                resultCode.element = 11
                // The displayed count comes from countDays over startDate to nextDate, not from
                // the endDate-to-nextDate offset tested above. The two numbers can therefore
                // differ.
                val diff2 = SysarioRepository.countDays(startDate, nextDate, true)
                daysText.element = diff2.toString()
                // Unlike its neighbours, this formatted string always uses the application context
                // and embeds nextDate through DateUtils.
                subText.element = CustomApp.getContextWrapper().getString(
                    R.string.App_Sysario_Text9, DateUtils.formatDateLocalized(nextDate)
                )
                mainText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Sysario_Text3)
            }
        }
    }
}
