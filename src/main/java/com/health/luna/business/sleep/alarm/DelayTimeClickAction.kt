/*
 * Runs when the snooze button is tapped. In preview it replays the OK click, so the same
 * permission chain closes the screen. For a real alarm it sets the wait push time of the matching
 * sleep or wake-up push to now, then finishes.
 */
package com.health.luna.business.sleep.alarm

import android.view.View
import com.health.luna.databinding.ActivityFullClockAlarmNonewsBinding
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushType
import app.time.TimeUtils

internal class DelayTimeClickAction(
    private val isPreview: Boolean,
    private val binding: ActivityFullClockAlarmNonewsBinding,
    private val isSleep: Boolean,
    private val activity: FullClockAlarmNoNewsActivity
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        if (isPreview) {
            binding.tvOk.performClick()
        } else {
            PushControl.findImplByNotifyId(if (isSleep) PushType.SleepAlarmClock else PushType.WakeupAlarmClock)
                ?.setWaitPushTime(
                    TimeUtils.currentTimeMillis()
                )
            activity.finish()
        }
    }
}
