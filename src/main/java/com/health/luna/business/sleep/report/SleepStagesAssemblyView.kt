/*
 * Summarizes one sleep session as per-stage durations, percentages, progress bars, rating labels,
 * start and end clock times and a chart. setData reads undetected spans for the session from the
 * sleep DAO and merges them with the classify records into a time-ordered list. It turns that list
 * into back-to-back stages covering the requested window and sums their lengths per confidence
 * band. setData is a suspend function: the query and stage building run on the caller's
 * dispatcher, and only the view writes switch to Main. resetViews puts the placeholder text back,
 * and each stage's title or status text opens an explanatory tip dialog.
 */
package com.health.luna.business.sleep.report

import app.activity.ActivityStackManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutSleepStagesBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepClassifyEventEntity
import com.health.luna.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.observer.SleepStage
import click.bindClick
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

class SleepStagesAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout at construction time.
     */
    private val binding = LayoutSleepStagesBinding.inflate(LayoutInflater.from(context), this, true)

    private val dataList = ArrayList<Any>()

    init {
        // The view must be created with an AppCompatActivity context, since the cast throws
        // otherwise; its fragment manager is what the tip dialogs are shown on.
        val activity = context as AppCompatActivity
        binding.awakeTitleText.bindClick {
            EventReport.reportEventPairs("Report_Notes_Click", "From" to "Awake")
            // Strings are resolved through the current activity when there is one, otherwise
            // through the application's context wrapper.
            val tip = ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Type_Tip44)
                ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip44)
            val detail =
                ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Type_Tip45)
                    ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip45)
            // The type argument identifies the stage to the dialog: 2 awake, 3 REM, 4 light, 5
            // deep.
            val tipTypeDialog = SleepTipTypeDialog(
                title = tip,
                tip = detail,
                type = 2
            )
            tipTypeDialog.showSafely(activity.supportFragmentManager)
        }
        binding.awakeStatusText.bindClick {
            // Tapping the status label replays the title's click, so both report the same event
            // and open the same dialog.
            binding.awakeTitleText.performClick()
        }
        binding.remTitleText.bindClick {
            EventReport.reportEventPairs("Report_Notes_Click", "From" to "REM")
            val tip = ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Type_Tip38)
                ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip38)
            val detail =
                ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Type_Tip39)
                    ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip39)
            val tipTypeDialog = SleepTipTypeDialog(
                title = tip,
                tip = detail,
                type = 3
            )
            tipTypeDialog.showSafely(activity.supportFragmentManager)
        }
        binding.remStatusText.bindClick {
            binding.remTitleText.performClick()
        }
        binding.lightTitleText.bindClick {
            EventReport.reportEventPairs("Report_Notes_Click", "From" to "Light")
            val tip = ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Type_Tip46)
                ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip46)
            val detail =
                ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Type_Tip47)
                    ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip47)
            val tipTypeDialog = SleepTipTypeDialog(
                title = tip,
                tip = detail,
                type = 4
            )
            tipTypeDialog.showSafely(activity.supportFragmentManager)
        }
        binding.lightStatusText.bindClick {
            binding.lightTitleText.performClick()
        }
        binding.deepTitleText.bindClick {
            EventReport.reportEventPairs("Report_Notes_Click", "From" to "Deep")
            val tip = ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Type_Tip48)
                ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip48)
            val detail =
                ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Type_Tip49)
                    ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep_Type_Tip49)
            val tipTypeDialog = SleepTipTypeDialog(
                title = tip,
                tip = detail,
                type = 5
            )
            tipTypeDialog.showSafely(activity.supportFragmentManager)
        }
        binding.deepStatusText.bindClick {
            binding.deepTitleText.performClick()
        }
    }

    /**
     * Restores the empty state; setData also calls it when no stages could be built.
     */
    fun resetViews() {
        binding.awakeTimeText.text = "--"
        binding.remTimeText.text = "--"
        binding.lightTimeText.text = "--"
        binding.deepTimeText.text = "--"
        binding.unDetectTimeText.text =
            (ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep26)
                ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep26)) + "--%"

        binding.awakePercentText.text = "--%"
        binding.remPercentText.text = "--%"
        binding.lightPercentText.text = "--%"
        binding.deepPercentText.text = "--%"
        binding.awakeProgress.progress = 0
        binding.remProgress.progress = 0
        binding.lightProgress.progress = 0
        binding.deepProgress.progress = 0

        binding.startTimeText.text = "--:--"
        binding.endTimeText.text = "--:--"

        // Zero bounds together with an empty list leave the chart with nothing to draw.
        binding.sleepChartView.setData(emptyList(), 0, 0)
    }

    /**
     * Records are expected in the session's time base and in milliseconds, which the duration
     * formatting assumes; startTime and endTime bound the window that is reported.
     */
    suspend fun setData(
        records: List<SleepClassifyEventEntity>,
        startTime: Long,
        endTime: Long,
    ) {
        val sleepDao = SQLDatabase.getInstance().getSleepDao()
        // With no records the query runs with sleepId -1.
        val sleepUnDetects =
            sleepDao.querySleepUnDetect(
                records.firstOrNull()?.sleepId ?: -1L
            )

        // The range is inclusive at both ends, so a record stamped exactly at startTime or endTime
        // is kept.
        val filteredClassifyRecords = records.filter { it.timestamp in startTime..endTime }
        // Each undetected span becomes a record with confidence -1 stamped at the span's end, so
        // the stage it closes counts as undetected. Only spans that end inside the start..end
        // window are kept.
        val classifyRecordsWithUnDetect = mutableListOf<SleepClassifyEventEntity>().apply {
            addAll(filteredClassifyRecords)
            sleepUnDetects?.filter { it.endTime in startTime..endTime }?.forEach {
                this.add(
                    SleepClassifyEventEntity(
                        records.last().sleepId,
                        -1,
                        0,
                        it.endTime,
                        0,
                    )
                )
            }
        }.sortedWith { a, b ->
            compareValues(a.timestamp, b.timestamp)
        }.toMutableList()
        // Each stage runs from the end of the previous stage up to the record's timestamp
        var stageStart = startTime
        // A record's confidence labels the stage that ends at its timestamp. For start 0, end 40
        // and records at 10, 30 and 40, the stages are 0–10, 10–30 and 30–40. Every kept timestamp
        // lies inside the window, so the last stage ends at endTime and the stages tile the whole
        // window.
        val stages = classifyRecordsWithUnDetect.mapIndexed { index, it ->
            val stageEnd = if (index == classifyRecordsWithUnDetect.size - 1) {
                maxOf(
                    it.timestamp,
                    endTime
                )
            } else {
                minOf(
                    it.timestamp,
                    endTime
                )
            }
            // stageStart is advanced here as a side effect of the mapping, so the next stage
            // begins where this one ended.
            Triple(stageStart, stageEnd, it.confidence).also {
                stageStart = stageEnd
            }
        }.map {
            SleepStage(it.first, it.second, it.third)
        }

        withContext(Dispatchers.Main) {
            // This case is reached only when no record and no undetected span falls in the window.
            if (stages.isEmpty()) {
                resetViews()
                return@withContext
            }

            var totalTime = endTime - startTime
            // A zero-length window would divide by zero in the percentage step, so it is clamped
            // to 1 ms.
            if (totalTime == 0L) {
                totalTime = 1L
            }
            var awakeTime = 0L
            var remTime = 0L
            var lightTime = 0L
            var deepTime = 0L
            var unDetectTime = 0L
            for (stage in stages) {
                // Bands are tested in order: -1 is undetected, below 33 is awake (including any
                // other negative value), 33–42 is REM, 43–66 is light and anything above 66 is
                // deep.
                if (stage.confidence == -1) {
                    unDetectTime += stage.endTime - stage.startTime
                    continue
                }
                if (stage.confidence < 33) {
                    awakeTime += stage.endTime - stage.startTime
                    continue
                }
                if (stage.confidence < 43) {
                    remTime += stage.endTime - stage.startTime
                    continue
                }
                if (stage.confidence in 43..66) {
                    lightTime += stage.endTime - stage.startTime
                    continue
                }
                deepTime += stage.endTime - stage.startTime
            }
            // The array order is what the index cases in the when below rely on: 0 awake, 1 REM, 2
            // light, 3 deep, 4 undetected.
            val timeList = arrayOf(
                awakeTime,
                remTime,
                lightTime,
                deepTime,
                unDetectTime,
            )
            for (index in timeList.indices) {
                val temp = timeList[index]
                // Rounded to the nearest whole percent, so the five values may not add up to
                // exactly 100. For example, 1,800,000 ms of a 28,800,000 ms window is 6.25, which
                // shows as 6%.
                val perInt = (temp * 100.0f / totalTime).roundToInt()

                val second = temp / 1000
                val minute = (second / 60)
                val hour = (minute / 60)
                // Durations are truncated to whole minutes. For example, 5,400,000 ms gives 90
                // minutes and 1 hour with 30 minutes left over, so it shows "1H30M"; 3,600,000 ms
                // shows "1H" and 2,700,000 ms shows "45M".
                val tempStr = if (hour == 0L) {
                    "${minute}M"
                } else {
                    val minuteMore =
                        (temp - hour * 60 * 60 * 1000) / 1000 / 60
                    if (minuteMore == 0L) {
                        "${hour}H"
                    } else {
                        "${hour}H${minuteMore}M"
                    }
                }
                when (index) {
                    0 -> {
                        binding.awakeTimeText.text = tempStr
                        binding.awakePercentText.text = "$perInt%"
                        binding.awakeProgress.progress = perInt
                        // The rating index runs from 0 to 3 and selects both the label text and
                        // its colour. Awake time rates better the smaller it is: 10% or less gives
                        // 0.
                        val index = when {
                            perInt <= 10 -> 0
                            perInt <= 15 -> 1
                            perInt <= 20 -> 2
                            else -> 3
                        }
                        binding.awakeStatusText.text = SleepTipTypeDialog.getTypeTip(index)
                        binding.awakeStatusText.setTextColor(SleepTipTypeDialog.getTypeColor(index))
                    }

                    1 -> {
                        binding.remTimeText.text = tempStr
                        binding.remPercentText.text = "$perInt%"
                        binding.remProgress.progress = perInt
                        // REM rates best at 20–25% and worse the further it strays in 5-point
                        // steps either way. Anything outside 10–35% gives 3.
                        val index = when (perInt) {
                            in 20..25 -> 0
                            in 15..19, in 26..30 -> 1
                            in 10..14, in 31..35 -> 2
                            else -> 3
                        }
                        binding.remStatusText.text = SleepTipTypeDialog.getTypeTip(index)
                        binding.remStatusText.setTextColor(SleepTipTypeDialog.getTypeColor(index))
                    }

                    2 -> {
                        binding.lightTimeText.text = tempStr
                        binding.lightPercentText.text = "$perInt%"
                        binding.lightProgress.progress = perInt
                        // Light sleep rates best at 45–55%, with 5-point bands on either side.
                        // Anything outside 35–65% gives 3.
                        val index = when (perInt) {
                            in 45..55 -> 0
                            in 40..44, in 56..60 -> 1
                            in 35..39, in 61..65 -> 2
                            else -> 3
                        }
                        binding.lightStatusText.text = SleepTipTypeDialog.getTypeTip(index)
                        binding.lightStatusText.setTextColor(SleepTipTypeDialog.getTypeColor(index))
                    }

                    3 -> {
                        binding.deepTimeText.text = tempStr
                        binding.deepPercentText.text = "$perInt%"
                        binding.deepProgress.progress = perInt
                        // A when statement takes its first matching branch, so 23–25 falls under 0
                        // even though 23..30 also lists them.
                        val index = when (perInt) {
                            in 15..25 -> 0
                            in 10..14, in 23..30 -> 1
                            in 5..9, in 31..35 -> 2
                            else -> 3
                        }
                        binding.deepStatusText.text = SleepTipTypeDialog.getTypeTip(index)
                        binding.deepStatusText.setTextColor(SleepTipTypeDialog.getTypeColor(index))
                    }

                    else -> {
                        // Only the undetected share is shown, as a percentage appended to its
                        // label, with no duration or rating.
                        binding.unDetectTimeText.text =
                            (ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep26)
                                ?: CustomApp.getContextWrapper().getString(R.string.App_Sleep26)) + "$perInt%"
                    }
                }
            }

            // The times are formatted in the device's default time zone and locale.
            binding.startTimeText.text = SimpleDateFormat("HH:mm").format(startTime)
            binding.endTimeText.text = SimpleDateFormat("HH:mm").format(endTime)

            // The chart receives the merged list, including the confidence -1 entries, so it can
            // draw undetected spans alongside the classified stages.
            binding.sleepChartView.setData(classifyRecordsWithUnDetect, startTime, endTime)

        }
    }

}
