/*
 * Shows a toast with the allowed weight range, using bounds the caller has already converted to
 * the dialog's unit.
 */
package com.health.luna.ui.dialog

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp

class WeightSaveToast(
    private val minWeight: Float,
    private val maxWeight: Float,
    private val dialog: HWChooseDialog,
) {
    fun invoke() {
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        val limit = context.getString(R.string.App_Limit)
        val height = context.getString(R.string.App_Step18)
        val currentUnit = dialog.unit
        // Every unit other than 0 is labelled lbs.
        val unit = when (currentUnit) {
            0 -> "kg"
            else -> "lbs"
        }
        // With unit 0 the bounds print as "20.0-400.0kg", and the full message is the limit label,
        // the weight label and the range, separated by spaces.
        val msg = "${minWeight}-${maxWeight}$unit"
        ToastUtils.showShort("$limit $height $msg")
    }
}
