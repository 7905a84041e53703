/*
 * Handles a time picked for a water reminder: with a negative position it adds a new entry unless
 * that minute is already listed; otherwise it only redraws the edited entry.
 */
package com.health.luna.business.water.ui

import app.time.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.model.RemindClockItem
import com.health.luna.repository.ReminderRepository

// Saves the picked remind time, skipping a time whose minute is already in the list
internal class RemindTimeSaveAction(
    private val item: RemindClockItem?,
    private val position: Int,
    private val activity: WaterSettingActivity
) : (Any?) -> Unit {
    override fun invoke(timeObj: Any?) {
        // Expects a Number; a null or other type fails the cast.
        val time = (timeObj as Number).toLong()
        item?.time = time
        if (position < 0) {
            // Times match after integer division by 60,000 ms, so 3,600,000 and 3,659,999 both
            // give minute 60.
            val roomExist = activity.remindTimeAdapter.data.any { time / 60000L == it.time / 60000L }
            if (roomExist) {
                ToastUtils.showShort(com.appsky.calendar.periodtracker.R.string.App_Setting_Complete)
            } else {
                val r = item ?: RemindClockItem(TimeUtils.currentTimeMillis(), true, time)
                activity.remindTimeAdapter.addData(r)
                activity.remindTimeAdapter.notifyDataSetChanged()

                // Adding a time turns the overall reminder on and syncs the switch.
                if (!ReminderRepository.isWaterRemindOn()) {
                    ReminderRepository.setWaterRemindOn(true)
                    activity.binding.switchTotal.setChecked(ReminderRepository.isWaterRemindOn())
                }

                ToastUtils.showShort(com.appsky.calendar.periodtracker.R.string.App_RecordNotice_AddSuccess)
            }
        } else {
            // The item's time was already set above, so an edit just redraws.
            activity.remindTimeAdapter.notifyDataSetChanged()
        }
    }
}
