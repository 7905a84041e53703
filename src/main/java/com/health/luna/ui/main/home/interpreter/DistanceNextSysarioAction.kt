/*
 * Sets typeCode to 10 and copies sourceText into titleText. It then fills the tip, sub, main and
 * day texts from the absolute day offset between startDate and endDate. With shouldShow set and an
 * offset of at most 1, the tip appears, and exactly one day swaps in a fixed sub/main pair with no
 * count. Without that case, any offset up to 5 still gets the tip.
 */
package com.health.luna.ui.main.home.interpreter

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.repository.SysarioRepository
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import util.DateUtils

internal class DistanceNextSysarioAction(
    private val startDate: String,
    private val endDate: String,
    private val typeCode: Ref.IntRef,
    private val titleText: Ref.ObjectRef<String>,
    private val sourceText: Ref.ObjectRef<String>,
    private val shouldShow: Boolean,
    private val tipText: Ref.ObjectRef<String>,
    private val subText: Ref.ObjectRef<String>,
    private val mainText: Ref.ObjectRef<String>,
    private val daysText: Ref.ObjectRef<String>,
) : () -> Unit {

    override fun invoke() {
        val dayOffset = SysarioRepository.daysBetween(
            startDate, endDate
        )
        typeCode.element = 10
        // Taking the absolute value treats past and future offsets alike, so -3 and 3 both end up
        // as daysText "3".
        val abs = abs(dayOffset)
        titleText.element = sourceText.element
        // The day count is shown unless the next sysario is exactly one day away
        var can = true
        // If shouldShow is false and abs is 1, this branch is skipped: the else-if sets the tip
        // and the count is still shown.
        if (shouldShow && abs <= 1) {
            tipText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_sysario_tip1)
            if (abs == 1L) {
                subText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Sysario_Text4)
                mainText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_Sysario_Text10)
                can = false
            }
        } else if (abs <= 5) {
            tipText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_sysario_tip1)
        }
        // This runs unless shouldShow is true and abs is exactly 1. For example, abs 0 with
        // shouldShow gives the tip plus a count of "0".
        if (can) {
            daysText.element = abs.toString()
            subText.element = CustomApp.getContextWrapper().getString(
                R.string.App_Sysario_Text12, DateUtils.formatDateLocalized(endDate)
            )
            mainText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Sysario_Text11)
        }
    }
}
