/*
 * Shows a toast with the allowed 40 to 250 height range. Unit 0 gets a fixed cm text, and any
 * other unit gets both bounds formatted by AppSettings.formatHeight.
 */
package com.health.luna.ui.dialog

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import app.settings2.AppSettings

class HeightSaveToast(private val dialog: HWChooseDialog) {
    fun invoke() {
        // Uses the current activity when there is one, otherwise the application context wrapper.
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        val limit = context.getString(R.string.App_Limit)
        val height = context.getString(R.string.App_Step17)
        val msg = if (dialog.unit == 0) {
            "40.0-250.0" + if (dialog.unit == 0) "cm" else "ft·in"
        } else {
            AppSettings.formatHeight(40.0f) + "-" + AppSettings.formatHeight(250.0f)
        }
        ToastUtils.showShort("$limit $height $msg")
    }
}
