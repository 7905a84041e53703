/*
 * Fills ReportDayPartFragment's short-sleep report: it shows the short view with the duration and
 * HH:mm start and end, resets the chart views and puts "--" in the score, time and efficiency
 * fields. After suspending 500 ms it adds a one-shot pre-draw listener on the binding root that
 * refreshes the native ad, and returns that listener, or null when the root is null.
 */
package com.health.luna.business.sleep.report

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import com.health.luna.db.table.SleepEntity
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * 短睡眠报告：显示时长与起止时间，其余数据显示 "--" 或清空，
 * 延迟 500ms 后在下一次预绘制时刷新页面
 */
suspend fun ReportDayPartFragment.showShortReport(entity: SleepEntity): OneShotPreDrawListener? {
    val b = mViewBind.viewShort
    var listener: OneShotPreDrawListener? = null
    // When viewShort is null the whole fill is skipped, yet the delay and the listener below still
    // run.
    b?.let {
        it.root.visibility = View.VISIBLE
        mViewBind.llContent?.visibility = View.VISIBLE
        it.root.visibility = View.VISIBLE
        // Whole minutes, floored by Long division and raised to at least 1: a 90 000 ms span gives
        // 1, and a 20 000 ms span gives 0, which becomes 1.
        val duration = maxOf(1L, (entity.endTime - entity.startTime) / TimeUnit.MINUTES.toMillis(1)).toString()
        val hhmm = getString(R.string.App_Sleep_Content58, duration)
        val fullString = "${getString(R.string.App_Sleep_Short_Duration)}$hhmm"
        it.tvDuration.text = fullString
        // Uses the default locale and time zone, with a new formatter for each call.
        val startTimeStr: String = SimpleDateFormat("HH:mm").format(entity.startTime)
        it.tvStart.text = startTimeStr
        val endTimeStr: String = SimpleDateFormat("HH:mm").format(entity.endTime)
        it.tvEnd.text = endTimeStr
        mViewBind.tvSleepRange?.text = hhmm

        updateReportTitle()

        mViewBind.llContent?.visibility = View.VISIBLE
        mViewBind.viewTop?.visibility = View.VISIBLE
        // Reset the record, sound, snore and stage views so no chart data from another report
        // stays shown.
        mViewBind.sleepRecordView?.initData(true)
        mViewBind.sleepSoundView?.clearData()
        mViewBind.sleepSoundView?.onSourceChanged(null)
        mViewBind.snoreView?.clearData()
        mViewBind.snoreView?.onSourceChanged(3)
        mViewBind.sleepStagesView?.resetViews()
        mViewBind.viewSleepSee?.setData(entity.id, false)
        // Each metric gets a "--" placeholder, and the tips are greyed with the sleep_t2 color.
        mViewBind.tvScore?.text = "--"
        mViewBind.tvTimeInBed?.text =
            enlargeNumber(CustomApp.getContextWrapper().getString(R.string.App_Hour_Format2, "--"), "--")
        mViewBind.tvSleepDuration2?.text = enlargeNumber(getString(R.string.App_Hour_Format2, "--"), "--")
        mViewBind.tvSleepInSleepTime?.text =
            enlargeNumber(CustomApp.getContextWrapper().getString(R.string.App_Hour_Format2, "--"), "--")
        mViewBind.tvSleepInSleepTip?.text = "--"
        mViewBind.tvSleepInSleepTip?.setTextColor(
            ContextCompat.getColor(
                Utils.getApp().applicationContext,
                R.color.sleep_t2,
            ),
        )
        mViewBind.tvSleepEfficiencyValue?.text = enlargeNumber("--%", "--")
        mViewBind.tvSleepEfficiencyTip?.text = "--"
        mViewBind.tvSleepEfficiencyTip?.setTextColor(
            ContextCompat.getColor(
                Utils.getApp().applicationContext,
                R.color.sleep_t2,
            ),
        )
        mViewBind.tvShortDurationTip?.visibility = View.VISIBLE
        mViewBind.space?.visibility = View.GONE
    }
    delay(500)
    mViewBind.root?.let {
        listener = OneShotPreDrawListener.add(it, PreDrawRunnable(it, this))
    }

    return listener
}
