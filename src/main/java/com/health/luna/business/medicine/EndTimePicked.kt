/*
 * Takes an end date picked in a date dialog, moves it to the start of its day, and clamps it so it
 * is never earlier than the activity's start time before showing and storing it.
 */
package com.health.luna.business.medicine

import com.health.luna.databinding.ActivityCreateTreatmentBinding
import util.DateUtils

class EndTimePicked  (
    private val activity: CreateTreatmentActivity,
    private val binding: ActivityCreateTreatmentBinding
): Function1<Long, Unit> {

    override fun invoke(pickedTime: Long) {
        val end = DateUtils.getStartOfDay(pickedTime)
        val start = activity.startTime
        val time = if(start>end) start else end
        CreateTreatmentActivity.setTimeText(time, binding.tvEndTime)
        activity.endTime = time
    }
}
