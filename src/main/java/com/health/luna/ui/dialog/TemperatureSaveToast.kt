/*
 * Shows a toast with the allowed temperature range, using bounds the caller has already converted
 * to the dialog's unit.
 */
package com.health.luna.ui.dialog

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp

class TemperatureSaveToast(
    private val minTemperature: Float,
    private val maxTemperature: Float,
    private val dialog: HWChooseDialog
) {
    fun invoke() {
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        val limit = context.getString(R.string.App_Limit)
        val temperature = context.getString(R.string.App_Temperature)
        val unit = if (dialog.unit == 0) "℃" else "℉"
        // The Floats print with their default formatting, so unit 0 gives "35.0-42.0℃".
        val msg = "${minTemperature}-${maxTemperature}$unit"
        ToastUtils.showShort("$limit $temperature $msg")
    }
}
