/*
 * Runs the exit buttons of the sleep screens by type: 0 records "Close" as the exit source and
 * then uses the activity's back handling, 1 reports an event and finishes monitoring through
 * RealFinishEventAction, and any other value cancels SleepTipActivity.
 */
package com.health.luna.business.sleep

import android.app.Activity
import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity

class SleepExitClickListener(val activity: BaseActivity<*>, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (activity as SleepMonitorActivity).run {
                    // Set first so the value is already in place when handleBack runs.
                    exitSource = "Close"
                    handleBack()
                }
            }
            1 -> {
                (activity as SleepMonitorActivity).run {
                    EventReport.reportEventSimple("RecordeSleep_Exit_Click")
                    RealFinishEventAction(this, false, false).invoke()
                }
            }
            else -> {
                (activity as SleepTipActivity).let {
                    it.setResult(Activity.RESULT_CANCELED)
                    it.finish()
                }
            }
        }


    }

}
