/*
 * Handles the result of a screen launched from the sleep monitor: any result other than RESULT_OK
 * closes the monitor, and an OK result triggers the sleep tip check only when no recording is
 * required.
 */
package app.callback3

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.health.luna.business.sleep.SleepMonitorActivity
import com.health.luna.business.sleep.SleepMonitorController

class SleepMonitorResultCallback(private val activity: SleepMonitorActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            activity.finish()
        } else if (!SleepMonitorController.shouldRecordSleep()) {
            activity.checkSleepTip()
        }
    }
}
