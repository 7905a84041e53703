package com.health.luna.business.water.ui

// Removes the remind time at the given position
internal class RemindTimeRemoveLambda(private val position: Int, private val activity: WaterSettingActivity) : () -> Unit {
    override fun invoke() {
        val wp = position
        // A negative position means no item, so nothing is removed.
        if (wp >= 0) {
            val w = activity
            w.remindTimeAdapter.removeAt(wp)
            w.remindTimeAdapter.notifyDataSetChanged()
        }
    }
}
