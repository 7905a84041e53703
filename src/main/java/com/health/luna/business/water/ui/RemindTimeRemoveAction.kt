package com.health.luna.business.water.ui

// Removes the remind time at the given position
internal class RemindTimeRemoveAction(private val position: Int, private val activity: WaterSettingActivity) : () -> Unit {
    override fun invoke() {
        // A negative position means no item, so nothing is removed.
        if (position >= 0) {
            activity.remindTimeAdapter.removeAt(position)
            activity.remindTimeAdapter.notifyDataSetChanged()
        }
    }
}
