/*
 * Turns a cycle phase code into an icon, a label and a card background. Each of the three getters
 * uses the same split: 0, 1 and any other value. Code 0 gives the easy-pregnancy resources, 1 the
 * ovulation ones, and anything else falls to the next-period resources.
 */
package com.health.luna.model

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp

data class SysarioCurrentCycleType(val sysarioType: Int, var date: String) {
    fun getIcon(): Int {
        return when (sysarioType) {
            0 -> R.drawable.svg_home_02
            1 -> R.drawable.svg_home_03
            else -> R.drawable.svg_home_01
        }
    }

    fun getText(): String {
        // The label is resolved through the current activity when one is tracked, and through the
        // application instance otherwise.
        val activity =
                ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
        return when (sysarioType) {
            0 -> activity.getString(R.string.App_easy_pregnancy)
            1 -> activity.getString(R.string.App_Ovulation)
            else -> activity.getString(R.string.App_next_sysario_date)
        }
    }

    fun getBg(): Int {
        return when (sysarioType) {
            0 -> R.drawable.bg_radius10_fff2c4
            1 -> R.drawable.bg_radius10_ffe5d7
            else -> R.drawable.bg_radius10_ffd7d9
        }
    }
}
