/*
 * A home-screen card showing which pregnancy stage today falls in, that stage's date range, and
 * how far through it today is. On creation it loads the due-date data on the IO dispatcher in the
 * host activity's lifecycle scope. It then picks the first and last dates of the matching stage
 * and counts days from the stage start. Finally it switches to the main thread to fill the text
 * and progress bar. Tapping the detail view reports an event and opens StatusDescActivity.
 */
package com.health.luna.ui.main.home.view

import android.content.Intent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.LayoutHomePrenancyPeriodBinding
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.calendar.StatusDescActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import math.MathUtil
import util.DateUtils
import click.bindClick as onClick
class HomePregnancyPeriodView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    val binding: LayoutHomePrenancyPeriodBinding =
        LayoutHomePrenancyPeriodBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            val dueDate = PregnancyRepository.getPregnancyPair(true)
            val td = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            val stage = PregnancyRepository.getPregnancyStage(td, dueDate)
            val startPc: String?
            val endPc: String?
            if (stage == PregnancyRepository.PregnancyStage.EARLY) {
                // The stage's bounds are the first and last entries of its date list; an empty
                // list yields null, and the card is then left unfilled.
                startPc = dueDate.first.first.firstOrNull()
                endPc = dueDate.first.first.lastOrNull()
            } else if (stage == PregnancyRepository.PregnancyStage.MID) {
                startPc = dueDate.first.second.firstOrNull()
                endPc = dueDate.first.second.lastOrNull()
            } else {
                startPc = dueDate.first.third.firstOrNull()
                endPc = dueDate.first.third.lastOrNull()
            }
            if (startPc != null && endPc != null) {
                // Both counts are taken against startPc, so elapsed divided by totals is the
                // fraction of the stage already passed.
                val totals = SysarioRepository.countDays(endPc, startPc, true)
                val elapsed = SysarioRepository.countDays(td, startPc, true)

                // View updates must run on the main thread, hence the switch back from IO.
                withContext(Dispatchers.Main) {
                    binding.tvPeriodDate.text = DateUtils.formatDateRange(startPc, endPc)
                    // Share of the current stage already elapsed, capped at 100%
                    val total = MathUtil.roundToInt(elapsed.toFloat() / totals * 100)
                    // Example: 45 elapsed of 90 total days gives 50; 100 of 90 gives 111, shown as
                    // 100.
                    binding.pregnancyProgress.progress = total.coerceAtMost(100)
                    if (stage == PregnancyRepository.PregnancyStage.EARLY) {
                        // The label is resolved through the current activity when one exists,
                        // falling back to the app's context wrapper.
                        binding.tvPeriod.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_pregnancy_text43)
                    } else if (stage == PregnancyRepository.PregnancyStage.MID) {
                        binding.tvPeriod.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_pregnancy_text44)
                    } else {
                        binding.tvPeriod.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_pregnancy_text45)
                    }
                }
            }
        }

        binding.tvDetail.onClick {
            // The click is reported before the details screen is started.
            EventReport.reportEventSimple("Home_MyPregnancy_Details_Click")
            val activity = context as AppCompatActivity
            activity.startActivity(Intent(activity, StatusDescActivity::class.java))
        }

    }
}
