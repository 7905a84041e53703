/*
 * Fills every part of the day report from one sleep record and its classification events. It sets
 * the visibility for longest and shorter sleeps, feeds the record's id and time window to the
 * chart views, and posts a refresh event. It then works out the time in bed, actual sleep, time to
 * fall asleep and efficiency, each paired with a tip level from 0 to 3. The overall score is the
 * mean event confidence.
 */
package com.health.luna.business.sleep.report

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.db.table.SleepClassifyEventEntity
import com.health.luna.db.table.SleepEntity
import app.event.SleepDataRefreshEvent
import app.settings2.AppSettings
import java.text.SimpleDateFormat
import kotlin.collections.sortedWith
import kotlin.math.max

suspend fun ReportDayPartFragment.showData(
    sleepEntity: SleepEntity,
    eventList: List<SleepClassifyEventEntity>
) {
    // This holds the running sum of confidences, not the final score.
    var sleepScore = 0
    updateReportTitle()

    mViewBind.apply {
        tvShortDurationTip?.apply {
            // The tip and the spacer are always set opposite each other: the tip shows only for a
            // sleep that is not the longest.
            visibility = if (sleepEntity.isLongest) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        space?.apply {
            visibility = if (sleepEntity.isLongest) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        llContent?.visibility = View.VISIBLE
        viewTop?.visibility = View.VISIBLE
    }

    // Only the stages view gets the sorted copy; every later calculation uses eventList as given.
    val sleepClassifyEventList = eventList.sortedWith(ClassifyEventTimeComparator())
    for (classifyEvent in eventList) {
        sleepScore += classifyEvent.confidence
    }
    // Float division, for example confidences 80, 90 and 70 give 240/3 = 80.0. An empty list gives
    // 0/0 = NaN, which toInt() turns into 0.
    val averageConfidence = sleepScore * 1.0f / eventList.size

    mViewBind.apply {
        sleepRecordView.setData(
            source = 2,
            sleepId = sleepEntity.id,
            startTime = sleepEntity.startTime,
            endTime = sleepEntity.endTime,
            isFaker = sleepEntity.isFaker
        )
        sleepSoundView.setData(
            0,
            sleepEntity.id,
            sleepEntity.startTime,
            sleepEntity.endTime,
            sleepEntity.isFaker
        )
        snoreView.setData(
            3,
            sleepEntity.id,
            sleepEntity.startTime,
            sleepEntity.endTime,
            sleepEntity.isFaker
        )
        sleepStagesView.setData(
            sleepClassifyEventList,
            sleepEntity.startTime,
            sleepEntity.endTime
        )
        viewSleepSee.setData(sleepEntity.id, false)
        // Time in bed is taken from the fragment's current sleep record
        val sleepTime = max(
            0L,
            (this@showData.curSleepEntity?.endTime ?: 0L) - (this@showData.curSleepEntity?.startTime ?: 0L)
        )
        val score = averageConfidence.toInt()
        val refreshEvent = SleepDataRefreshEvent(false)
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        eventBusCore.postEvent(refreshEvent, SleepDataRefreshEvent::class.java.name)

        // For example, 27,900,000 ms gives hours 7 and minute 45, while second is the total 27,900
        // seconds, not the remainder.
        val hours = sleepTime / 3600000
        val minute = sleepTime % 3600000 / 60000
        val second = (sleepTime / 1000).toInt()
        // Times are formatted as HH:mm in the device's default time zone and locale.
        val startSdf = SimpleDateFormat("HH:mm")
        val startTime = startSdf.format(sleepEntity.startTime)
        val endTime = SimpleDateFormat("HH:mm").format(sleepEntity.endTime)
        tvSleepRange.text = "$startTime - $endTime"

        // 卧床时间数值
        tvTimeInBed.text = formatDuration(hours.toInt(), minute.toInt(), second)

        // 睡眠时长数值
        SleepClassifyEventEntity.getActualSleepTime(eventList, sleepEntity.startTime).let {
            tvSleepDuration2.text = formatDuration(
                it.first.toInt(),
                it.second.toInt(),
                it.third.toInt()
            )
        }

        // 入睡时长标签
        val sleepInTime = SleepClassifyEventEntity.getSleepInTime(
            eventList,
            sleepEntity.startTime
        ).toInt()
        SleepClassifyEventEntity.getSleepInTimeHM(sleepInTime).let {
            // The third argument is the whole time to fall asleep in seconds, not the seconds
            // remainder.
            tvSleepInSleepTime.text = formatDuration(it.first.toInt(), it.second.toInt(), sleepInTime / 1000)
        }

        // 入睡时长标签tip
        val three = SleepClassifyEventEntity.getSleepInTimeHM(sleepInTime).let {
            // Under an hour, the level follows the minutes: 20 or less is 0, 21–30 is 1, 31–45 is
            // 2, and more is 3. Any full hour gives 3; for example, 0h25m gives 1 and 1h05m gives
            // 3.
            if (it.first.toInt() == 0) {
                it.second.toInt().let { minutes ->
                    if (minutes <= 20) {
                        0
                    } else if (minutes <= 30) {
                        1
                    } else if (minutes <= 45) {
                        2
                    } else {
                        3
                    }
                }
            } else {
                3
            }
        }
        // The same dialog helpers turn a level into both the tip text and its color, so the two
        // always match.
        val tipText = SleepTipTypeDialog.getTypeTip(three)
        tvSleepInSleepTip.apply {
            text = tipText
            setTextColor(SleepTipTypeDialog.getTypeColor(three))
        }

        // 睡眠效率标签
        val sleepEfficiency = SleepClassifyEventEntity.getSleepEfficiency(
            eventList,
            sleepEntity.startTime,
            sleepEntity.endTime
        )
        sleepEfficiency.run {
            // Inside run, this is the efficiency number, passed both with a "%" suffix and bare.
            tvSleepEfficiencyValue.text = enlargeNumber("$this%", this.toString())
        }

        // 睡眠效率标签tip
        run {
            val three = sleepEfficiency.let {
                // For example, 85 or more gives 0, 80 gives 1, 70 gives 2, and 64 gives 3.
                if (it >= 85) 0 else if (it >= 75) 1 else if (it >= 65) 2 else 3
            }
            val tipText = SleepTipTypeDialog.getTypeTip(three)
            tvSleepEfficiencyTip.apply {
                text = tipText
                setTextColor(SleepTipTypeDialog.getTypeColor(three))
            }
        }
        // The flag is cleared each time a report is rendered.
        AppSettings.sleepReportTipShow = false;
        // The progress bar gets the unrounded mean, while the text shows it truncated, so 79.6
        // shows as "79".
        proStep.setProgress(averageConfidence, true)
        tvScore.text = score.toString()
    }
}
