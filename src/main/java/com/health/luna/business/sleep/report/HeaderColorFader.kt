/*
 * Fades the back bar's background with vertical scroll: at offset 0 it is fully transparent, and
 * once the absolute offset reaches range it is fully the sleep start color.
 */
package com.health.luna.business.sleep.report

import com.appsky.calendar.periodtracker.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class HeaderColorFader(
    private val range: Float,
    private val activity: RemindWakeUpActivity,
) : (Int, Int) -> Unit {
    override fun invoke(offsetX: Int, offsetY: Int) {
        // The fraction is 1 at rest and falls linearly to 0; for example, range 200 and offsetY
        // -50 give 150 / 200 = 0.75.
        val f = (min(max(range - abs(offsetY).toFloat(), 0f), range)) / range
        val color = android.animation.ArgbEvaluator().evaluate(
            f,
            activity.resources.getColor(R.color.sleep_c1_1_start),
            activity.resources.getColor(R.color.transparent),
        ) as Int
        activity.mViewBind.llBack.setBackgroundColor(color)
    }

}
