/*
 * Sets a status code and display strings into the caller's Ref holders, based on how previousDate,
 * currentDate and nextDate relate in days. The caller builds the action with its holders, invokes
 * it once, and reads the results back from the Refs. There are three outcomes, with status -2, 12
 * or 11, and each one writes a different subset of the holders.
 */
package com.health.luna.ui.main.home.interpreter

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.repository.SysarioRepository
import kotlin.jvm.internal.Ref
import util.DateUtils

/**
 * 解析异常周期：延迟经期或推迟日期
 */
internal class ParseCycleTypeDelayAction(
    private val previousDate: String,
    private val currentDate: String,
    private val sysarioTextRef: Ref.ObjectRef<String?>,
    private val statusRef: Ref.IntRef,
    private val nextDate: String,
    private val tipRef: Ref.ObjectRef<String?>,
    private val lowTextRef: Ref.ObjectRef<String?>,
    private val tipTextRef: Ref.ObjectRef<String?>,
    private val dayCountRef: Ref.ObjectRef<String?>
) : () -> Unit {
    override fun invoke() {
        // Only a strictly positive result takes the first branch. Zero or negative results go on
        // to compare currentDate with nextDate.
        val forward = SysarioRepository.daysBetween(previousDate, currentDate)

        // A positive gap from previousDate to currentDate sets only status -2 and the sysario text.
        if (forward > 0) {
            // Each string lookup uses the current activity and falls back to CustomApp's context
            // wrapper when none is returned.
            sysarioTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Sysario_Text8)
            statusRef.element = -2
        } else {
            val backward = SysarioRepository.daysBetween(currentDate, nextDate)
            // When exactly zero days separate currentDate and nextDate, the result is status 12.
            // dayCountRef is not written on this path and keeps whatever it held before.
            if (backward == 0L) {
                tipRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_sysario_tip1)
                lowTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Sysario_Text4)
                sysarioTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Sysario_Text16)
                tipTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Low)
                statusRef.element = 12
            } else {
                tipRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_sysario_tip1)
                statusRef.element = 11
                // The day count runs from previousDate to nextDate, not from currentDate. The
                // count is stored as text.
                dayCountRef.element = SysarioRepository.countDays(previousDate, nextDate, true)
                    .toString()
                tipTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Low)
                // This is the only lookup that goes through CustomApp.instance instead of the
                // activity fallback. It places the localized nextDate into the App_Sysario_Text9
                // format.
                lowTextRef.element = CustomApp.instance.getString(
                    R.string.App_Sysario_Text9,
                    DateUtils.formatDateLocalized(nextDate)
                )
                sysarioTextRef.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Sysario_Text3)
            }
        }
    }
}
