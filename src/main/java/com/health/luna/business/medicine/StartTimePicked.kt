/*
 * Takes a start date picked in a date dialog, moves it to the start of its day, and clamps it so
 * it is never later than the activity's end time before showing and storing it.
 */
package com.health.luna.business.medicine

import com.health.luna.databinding.ActivityCreateTreatmentBinding
import util.DateUtils

class StartTimePicked (
    private val activity: CreateTreatmentActivity,
    private val binding: ActivityCreateTreatmentBinding
): Function1<Long, Unit> {

    override fun invoke(pickedTime: Long) {
        val start = DateUtils.getStartOfDay(pickedTime)
        val end = activity.endTime
        // Example: with end on day 10, a pick on day 12 gives day 10, while day 8 stays day 8.
        val time = if(start>end) end else start
        CreateTreatmentActivity.setTimeText(time, binding.tvStartTime)
        activity.startTime = time
    }
}
