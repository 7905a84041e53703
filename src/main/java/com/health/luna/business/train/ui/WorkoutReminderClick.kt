package com.health.luna.business.train.ui

import android.content.Intent
import android.view.View
import com.health.luna.track.EventReport

/**
 * Reports Workout_Reminder_Click, then opens TrainRemindActivity using the given TrainActivity as
 * the context.
 */
class WorkoutReminderClick(private val activity : TrainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        EventReport.reportEventSimple("Workout_Reminder_Click")
        with(activity){
            startActivity(Intent(this, TrainRemindActivity::class.java))
        }
    }
}
