/*
 * Click handler that logs an alarm click event and opens the clock setting screen from the sleep
 * monitor activity, using the wake-up clock type.
 */
package app.callback3

import android.view.View
import com.health.luna.business.sleep.SleepMonitorActivity
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity
import com.health.luna.databinding.LayoutSleepAnalyzingBinding
import com.health.luna.track.EventReport

class SleepAlarmClickListener(
    private val activity: SleepMonitorActivity,
    private val binding: LayoutSleepAnalyzingBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        EventReport.reportEventSimple("RecordeSleep_Alarm_Click")
        SleepClockSettingActivity.ClockLauncher.start(
            activity, SleepClockSettingActivity.ClockType.WakeUp
        )
    }
}
