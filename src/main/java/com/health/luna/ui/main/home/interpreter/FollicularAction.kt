/*
 * Writes phase code 4 and fills the day count, title, subtitle and button label for one card. The
 * count comes from countDays between startDate and the first sysario date, or the first fallback
 * date when the sysario list counts as absent. The title embeds the endDate-to-startDate offset,
 * and the subtitle embeds endDate.
 */
package com.health.luna.ui.main.home.interpreter

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.repository.SysarioRepository
import kotlin.jvm.internal.Ref
import util.DateUtils

internal class FollicularAction(
    private val phaseCode: Ref.IntRef,
    private val sysarioDates: List<String>?,
    private val startDate: String,
    private val fallbackDates: List<String>,
    private val daysText: Ref.ObjectRef<String>,
    private val endDate: String,
    private val titleText: Ref.ObjectRef<String>,
    private val subText: Ref.ObjectRef<String>,
    private val buttonText: Ref.ObjectRef<String>
) : () -> Unit {

    override fun invoke() {
        phaseCode.element = 4
        // A sysario list whose last entry is "0" counts as absent, the same as null or empty. The
        // fallback then calls first(), which throws if fallbackDates is empty.
        val diff: Long = if (!sysarioDates.isNullOrEmpty() && "0" != sysarioDates.last()) {
            SysarioRepository.countDays(
                startDate, sysarioDates.first(), false
            )
        } else {
            SysarioRepository.countDays(
                startDate, fallbackDates.first(), false
            )
        }
        daysText.element = diff.toString()
        // The Long offset is converted to Int and then to a string argument for the title format.
        val diffE = SysarioRepository.daysBetween(
            endDate, startDate
        ).toInt()
        titleText.element =
            CustomApp.getContextWrapper().getString(R.string.App_Sysario_Text6, diffE.toString())
        subText.element =
            CustomApp.getContextWrapper().getString(R.string.App_Sysario_Text12, DateUtils.formatDateLocalized(endDate))
        // The button label prefers the current activity's context, unlike the two formatted
        // strings above, which always use the application context.
        buttonText.element = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
            .getString(R.string.App_Widget_text4)
    }
}
