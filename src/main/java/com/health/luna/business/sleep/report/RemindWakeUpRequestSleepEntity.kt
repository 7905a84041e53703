/*
 * Loads today's sleep records, picks the one to report, and fills the wake-up header on the main
 * thread with its duration, average confidence score and event chart. Short records are always
 * kept, and non-short ones only when they have classify events. If nothing is kept, or the first
 * kept record is short, the report card is hidden and the function returns early. Otherwise the
 * chart is fed that record's events plus one extra entry for each undetected span.
 */
package com.health.luna.business.sleep.report

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepClassifyEventEntity
import com.health.luna.track.EventReport
import ui.pager.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils

suspend fun RemindWakeUpActivity.requestSleepEntity() {
    val center = TimeUtils.currentTimeMillis()
    val start = DateUtils.getStartOfDay(center)
    val end = DateUtils.getEndOfDay(center)
    val sqlDatabase = SQLDatabase.getInstance().sleepDao

    // sleepId and buffer track the longest kept non-short record; sleepId is later overwritten
    // with the first record's id.
    var sleepId = 0L
    var buffer = 0L
    val sleepList = sqlDatabase.queryLatestSleepDataByEndTimeWithoutShort(start, end)

    // 保留短睡眠和有分类事件的睡眠, 并记录其中最长的一段
    val sleepParts = sleepList.filter {
        if (!it.isShort) {
            // apply runs the longest-record check but returns the boolean unchanged, so that
            // boolean is still the filter's verdict.
            sqlDatabase.querySleepClassifyEvent(it.id).isNotEmpty().apply {
                if (this && it.endTime - it.startTime > buffer) {
                    buffer = it.endTime - it.startTime
                    sleepId = it.id
                }
            }
        } else {
            true
        }
    }.apply {
        // partIndex counts down: with 3 items, index 0 gets 3 and index 2 gets 1. hasNext is
        // cleared on the first item and hasPre on the last.
        forEachIndexed { index, item ->
            item.partIndex = size - index
            if (item.id == sleepId) {
                item.isLongest = true
            }
            if (index == 0) {
                item.hasNext = false
            }
            if (index == size - 1) {
                item.hasPre = false
            }
        }
    }.apply {
        // A non-short first record passed the filter only by having classify events, so the event
        // list below is non-empty and the later average never divides by zero.
        if (isEmpty() || first().isShort) {
            withContext(Dispatchers.Main) {
                layoutRemindWakeUpHeaderBinding.clReport.visibility = View.GONE
            }
            return
        } else {
            sleepId = first().id
        }
    }
    val event = sqlDatabase.querySleepClassifyEvent(sleepId).sortedBy { it.timestamp }
    // The undetected spans are looked up by the events' own sleepId, or by -1 when there are no
    // events.
    val undetect = sqlDatabase.querySleepUnDetect(
        event.firstOrNull()?.sleepId ?: -1L,
    )

    val chart = mutableListOf<SleepClassifyEventEntity>()
    for (e in event) {
        // Only events stamped within today's start..end bounds are charted.
        if (e.timestamp in start..end) {
            chart.add(e)
        }
    }
    if (!undetect.isNullOrEmpty()) {
        for (u in undetect) {
            // Each undetected span adds a chart entry carrying the span's end time.
            chart.add(SleepClassifyEventEntity(event.first().sleepId, -1, 0, u.endTime, 0))
        }
    }
    val chartEvent = chart.sortedBy { it.timestamp }.toMutableList()

    val sleepData = sleepParts.first()
    withContext(Dispatchers.Main) {
        EventReport.reportEventSimple("WakeUpLanding_Report_Show")
        layoutRemindWakeUpHeaderBinding.clReport.visibility = View.VISIBLE
        val duration: Long =
            (if (sleepData.endTime >= sleepData.startTime) sleepData.endTime - sleepData.startTime else 0)
        // Example: 5,430,000 ms gives hour 1 and minute 30, the 30.5 truncated. second holds total
        // seconds and is shown only when hour and minute are both 0, so it stays below 60.
        val hour = duration / 3600000
        val minute = duration % 3600000 / 60000
        val second = (duration / 1000).toInt()

        // The format is seconds only, minutes only, hours only, or hours and minutes, and each
        // number is sized 14dp.
        val string = if (hour.toInt() == 0) {
            if (minute.toInt() == 0) {
                getString(R.string.App_Sleep_Second_Format, second.toString())
                    .highlightValue(second.toString())
            } else {
                getString(R.string.App_Sleep_Content58, minute.toString())
                    .highlightValue(minute.toString())
            }
        } else {
            if (minute.toInt() == 0) {
                getString(R.string.App_Hour_Format2, hour.toString())
                    .highlightValue(hour.toString())
            } else {
                val hString = hour.toString()
                val mString = minute.toString()
                getString(R.string.App_Time2, hString, mString).let {
                    val builder = SpannableStringBuilder(it)
                    val sizeSpan = AbsoluteSizeSpan(DensityUtils.dpToPx(14).toInt())
                    val sizeSpan1 = AbsoluteSizeSpan(DensityUtils.dpToPx(14).toInt())
                    // The hour is found by its first occurrence and the minute by its last, so
                    // equal values such as 1 h 1 min mark different spans.
                    val h = it.indexOf(hString)
                    val m = it.lastIndexOf(mString)
                    builder.setSpan(sizeSpan, h, h + hString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    builder.setSpan(sizeSpan1, m, m + mString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    builder
                }
            }
        }
        layoutRemindWakeUpHeaderBinding.tvSleepDur.text = string.append(" >")
        var score = 0f
        // 平均分
        for (s in event) {
            score += s.confidence
        }
        // The mean confidence drives the progress bar, and its truncated integer is the score
        // text.
        score /= event.size
        layoutRemindWakeUpHeaderBinding.proStep.setProgress(score, true)
        layoutRemindWakeUpHeaderBinding.tvScore.text = score.toInt().toString()
        // 只去数据库取数据绘制
        layoutRemindWakeUpHeaderBinding.viewSleepChart.setData(chartEvent, sleepData.startTime, sleepData.endTime)
    }
}

/** The text with value set in 14dp, as the hour-and-minute branch sets both numbers. */
private fun String.highlightValue(value: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    val start = indexOf(value)
    builder.setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(14)), start, start + value.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return builder
}
