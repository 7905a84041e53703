/*
 * Reads the last seven calendar days of step records from the database and publishes summaries
 * through two LiveData fields. loadWeekStep fills days with no record with zero-step entries, then
 * posts the average together with the per-day list. loadInsight posts the highest day, the lowest
 * day and the same kind of average. Both divide the summed steps by countDaysSince, which counts
 * from install or from the first returned record and stays between 1 and 7.
 */
package com.health.luna.ui.step

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.StepEntity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.launch
import app.ui.widget.UnitConverter
import util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class StepViewModel : BaseViewModel() {
    /**
     * Holds the rounded average and seven entries, one per day, listed in the ArrayMap's own
     * iteration order.
     */
    val stepWeekLiveData = MutableLiveData<Pair<Float, ArrayList<StepEntity>>>()
    /**
     * Holds the highest day, the lowest day (both null when there are no records) and the rounded
     * average.
     */
    val stepInsightLiveData = MutableLiveData<Triple<StepEntity?, StepEntity?, Float>>()

    fun loadWeekStep() {
        viewModelScope.launch {
            val stepMap = ArrayMap<String, StepEntity>()
            // 获取最近7天的日期
            val recentDates = getRecentDates(System.currentTimeMillis())

            // 初始化步数数据（默认0步）
            for (date in recentDates) {
                val dateTimeMillis = DateUtils.parseTimeMillis(date, "yyyy-MM-dd")
                val step = StepEntity(date, 0, dateTimeMillis)
                stepMap[date] = step
            }
            // 从数据库获取数据
            var totalStep = 0
            val stepEntities = SQLDatabase.getInstance().stepDao.query(recentDates)
            for (entity in stepEntities) {
                // A record is used only when its date string matches its formatted day start.
                // Other rows neither replace the zero entry nor add to the total.
                if (entity.date == DateUtils.formatMillis(entity.currentDayStartTime, "yyyy-MM-dd")) {
                    stepMap.put(entity.date, entity)
                    totalStep += entity.step
                }
            }
            LogUtil.debug("loadWeekStep $stepMap")
            val firstEntity = stepEntities.getOrNull(0)
            // With no records, 0 is passed and only the install time counts. For example, 4200
            // steps with the base three days back gives 4200 / 4 = 1050.0.
            val averageDays = countDaysSince(firstEntity?.currentDayStartTime ?: 0)
            val averageStepF = UnitConverter.roundTo(totalStep.toFloat() / averageDays, 2)
            stepWeekLiveData.setValue(Pair(averageStepF, ArrayList(stepMap.values)))
        }
    }

    fun loadInsight() {
        viewModelScope.launch {
            var higherStepEntity: StepEntity? = null
            var lowerStepEntity: StepEntity? = null
            var totalStep = 0
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -7)
            calendar.timeInMillis
            val recentDates = getRecentDates(System.currentTimeMillis())
            val stepEntities = SQLDatabase.getInstance().stepDao.query(recentDates)
            for (entity in stepEntities) {
                if (higherStepEntity != null) {
                    if (entity.step > higherStepEntity.step) {
                        higherStepEntity = entity
                    }
                } else {
                    higherStepEntity = entity
                }
                if (lowerStepEntity != null) {
                    // Using <= lets a later record with equal steps become the lowest, while >
                    // keeps the first of equal highest records.
                    if (entity.step <= lowerStepEntity.step) {
                        lowerStepEntity = entity
                    }
                } else {
                    lowerStepEntity = entity
                }
                totalStep += entity.step
            }
            val firstEntity = stepEntities.getOrNull(0)
            val averageDays = countDaysSince(firstEntity?.currentDayStartTime ?: 0)
            // 无数据时平均值为0
            val averageStepF = if (stepEntities.isNotEmpty()) UnitConverter.roundTo(totalStep.toFloat() / averageDays, 2) else 0f

            stepInsightLiveData.setValue(Triple(higherStepEntity, lowerStepEntity, averageStepF))
        }
    }

    private fun getRecentDates(todayTimeStamp: Long): ArrayList<String> {
        val dates = ArrayList<String>()
        // i = 0 is today, so the dates run from today back six days, newest first, formatted in
        // the device time zone.
        for (i in 0 until 7) {
            val oneDaySeconds = TimeUnit.DAYS.toMillis(1)
            val targetTimeStamp = todayTimeStamp - i * oneDaySeconds
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
                Date(targetTimeStamp)
            )
            dates.add(dateStr)
        }
        return dates
    }

    /**
     * 天数计算方法
     *
     * @param latestTimeMillis 外部传入的最晚时间戳
     * @return 处理后的天数（1-7天）
     */
    private fun countDaysSince(latestTimeMillis: Long): Long {
        // 获取首次安装时间，并取最小值
        val firstInstallTime = CustomApp.getFirstInstallTime()
        // A positive timestamp earlier than install pulls the base back; 0 falls back to install
        // time. For example, day starts 10 days apart give min(10 + 1, 7) = 7, and a base later
        // than today gives max(0, negative) + 1 = 1.
        val baseTimeMillis =
            if (latestTimeMillis > 0) {
                minOf(
                    firstInstallTime,
                    latestTimeMillis
                )
            } else firstInstallTime

        // 获取两天开始时间的毫秒差
        val diffDays = (DateUtils.getStartOfDay(System.currentTimeMillis()) -
                DateUtils.getStartOfDay(baseTimeMillis)) / (24 * 60 * 60 *
                1000)

        // 处理最小值（1天）
        val validatedDays = maxOf(0, diffDays) + 1

        // 限制最大值（7天）
        return minOf(validatedDays, 7L)
    }
}
