/*
 * Runs the action buttons of the sleep screens, and the type picks the branch: 0 ends monitoring
 * on SleepMonitorActivity, 1 moves on to its analyzing page, and any other value confirms
 * SleepTipActivity with RESULT_OK. Each branch reports a tracking event before it acts.
 */
package com.health.luna.business.sleep

import android.app.Activity
import android.view.View
import com.health.luna.business.sleep.dialog.SleepMonitorShortQuitDialog
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import app.settings2.AppSettings
import app.time.TimeUtils
import kotlin.math.abs
import kotlin.math.max

/**
 * The activity must be of the class that the type expects, or the cast in onClick throws a
 * ClassCastException.
 */
class SleepActionClickListener(val activity: BaseActivity<*>, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (activity as SleepMonitorActivity).run {
                    // Elapsed monitoring time in minutes, at least one
                    val duration = max(
                        1L,
                        (TimeUtils.currentTimeMillis() - AppSettings.sleepMonitorStartTime) / 1000 / 60
                    )
                    // Integer division floors the minutes. A 90 second session reports 1, and a 20
                    // second session gives 0, which max raises to 1.
                    EventReport.reportEventPairs(
                        "RecordeSleep_EndSleep_Click",
                        "From" to exitSource,
                        "Times" to duration.toString()
                    )
                    viewModel.let {
                        // Sessions longer than 30 minutes end right away, shorter ones ask first
                        if (abs(TimeUtils.currentTimeMillis() - AppSettings.sleepMonitorStartTime) > 30 * 60 * 1000) {
                            RealFinishEventAction(this, false, true).invoke()
                        } else {
                            // Each of the dialog's four actions wraps this activity, and isLoading
                            // is set right after the dialog is shown.
                            SleepMonitorShortQuitDialog(
                                QuitPageContinueAction(this),
                                QuitPageDiscardAction(this),
                                QuitPageSaveShortAction(this),
                                QuitPageCloseAction(this),
                            ).showSafely(supportFragmentManager)
                            isLoading = true
                        }
                    }
                    // This is set only after the report above, so that event carries the source
                    // held before this click.
                    exitSource = "SleepEnd"
                }
            }
            1 -> {
                (activity as SleepMonitorActivity).run {
                    EventReport.reportEventSimple("RecordeSleep_Continue_Click")
                    showAnalyzingPage()
                }
            }
            else -> {
                (activity as SleepTipActivity).let {
                    EventReport.reportEventSimple("RecordeSleep_Guide_Star_Click")
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }

            }

        }


    }


}
