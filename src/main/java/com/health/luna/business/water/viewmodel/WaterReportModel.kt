/*
 * Builds the 30-day report from waterDao in viewModelScope and sets reportLiveData, and on refresh
 * also sets todayLiveData to today's summed records.
 */
package com.health.luna.business.water.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.business.water.WaterRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import util.DateUtils
import java.util.concurrent.TimeUnit

/**
 * The water report: one bar per day of the last 30 days (date "yyyy-MM-dd", the ml drunk and that
 * day's goal), oldest first, and today's total.
 */
class WaterReportModel : BaseViewModel() {

    class WaterData(val date: String, val total: Float, val target: Float)

    val reportLiveData = MutableLiveData<List<WaterData>>()
    val todayLiveData = MutableLiveData<Float>()

    /** refresh: also reread today's total. */
    fun loadReport(refresh: Boolean) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // Start of the day 29 days back, so the range covers 30 days including today.
            val start = DateUtils.getStartOfDay(now) - TimeUnit.DAYS.toMillis(29)
            // Rows are keyed by date; if two rows share a date, the later one wins.
            val days = SQLDatabase.getInstance().waterDao.queryByTime(start, now).associateBy { it.date }
            // 29 downTo 0 puts the oldest day first; a day without a row gets 0 ml and the current
            // goal from WaterRepository.
            reportLiveData.value = (29 downTo 0).map {
                val date = DateUtils.formatDateWithPattern(now - TimeUnit.DAYS.toMillis(it.toLong()), "yyyy-MM-dd")
                val day = days[date]
                WaterData(date, day?.totalCapacity ?: 0f, day?.target ?: WaterRepository.targetCapacity)
            }
            if (refresh) {
                val today = DateUtils.formatDateWithPattern(now, "yyyy-MM-dd")
                // Today's total sums the capacity of each record for that date, adds them as
                // Double and narrows the result to Float; no records gives 0.
                todayLiveData.value = SQLDatabase.getInstance().waterDao.querySomeDay(today).sumOf { it.capacity.toDouble() }.toFloat()
            }
        }
    }
}
