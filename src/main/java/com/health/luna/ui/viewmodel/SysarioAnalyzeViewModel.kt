/*
 * Builds the cycle-analysis screen's data from the period history returned by
 * SysarioRepository.getSysarioList(true), which is read newest first: each inner list is one
 * period, and its first entry's date is that period's start. A cycle is counted from one period's
 * start to the day before the next newer period starts. reqPageData posts the latest cycle, an
 * average over up to six recent cycles and up to six chart bars to pageData, or sample bars when
 * there are fewer than two periods. reqHistoryPageData posts every bar, optionally limited by age,
 * to chartListData. Both run on the IO dispatcher and publish with postValue.
 */
package com.health.luna.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.sysario.SysarioCycleHistoryActivity
import com.health.luna.ui.sysario.SysarioCycleHistoryActivity.DateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.widget.UnitConverter
import app.time.TimeUtils
import util.DateUtils

class SysarioAnalyzeViewModel : ViewModel() {

    /**
     * isTrueData is false only when the chart holds sample bars rather than recorded cycles.
     */
    data class PageData(
            val firstMCData: SysarioCycleData,
            val secondMCData: SysarioCycleData?,
            val sysarioChartList: List<SysarioChartData>,
            val isTrueData: Boolean
    )

    /**
     * difDays is the length of the cycle just before this one minus
     * SysarioRepository.normalCycleDays, and compareDays is normalMax plus 15.
     */
    data class SysarioChartData(
            val sysarioDays: Int,
            val cycleDays: Int,
            val difDays: Int,
            val compareDays: Int,
            val isInNormalRange: Boolean,
            val startDate: String,
            val endDate: String
    )

    /**
     * The values are Float because the averaged entry divides totals by cycleNum.
     */
    data class SysarioCycleData(
            val sysarioDays: Float,
            val cycleDays: Float,
            val cycleNum: Int,
            val startDate: String,
            val endDate: String
    )

    val pageData = MutableLiveData<PageData>()
    val chartListData = MutableLiveData<List<SysarioChartData>>()

    /**
     * Bars stay newest first, and the list is posted even when empty, such as when fewer than two
     * periods are recorded.
     */
    fun reqHistoryPageData(dateType: SysarioCycleHistoryActivity.DateType) {
        viewModelScope.launch(Dispatchers.IO) {
            val mcdList = SysarioRepository.getSysarioList(true)
            val sysarioChartList: MutableList<SysarioChartData> = mutableListOf()
            if (mcdList != null && mcdList.size >= 2) {
                for (i in 1 until mcdList.size) {
                    // This is the period just older than nextMCDList, and it is null for the
                    // oldest one, whose bar then gets a difDays of 0.
                    val currentMCDList = if (mcdList.size > i + 1) mcdList[i + 1] else null
                    val nextMCDList = mcdList[i]
                    if (dateType == DateType.THIRD) {
                        // Because the list runs newest first, the first cycle that started over 90
                        // days before today ends the loop, and every older cycle is dropped with
                        // it.
                        if (DateUtils.daysBetween(nextMCDList[0].date,
                                DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")) > 90) break
                    }
                    // Works the same way as the THIRD cut-off, but with a limit of 180 days.
                    if (dateType == DateType.SIX) {
                        if (DateUtils.daysBetween(nextMCDList[0].date,
                                DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")) > 180) break
                    }
                    val lastMCDList = mcdList[i - 1]
                    val sysarioDays = nextMCDList.size
                    // The cycle runs from this period's start to the start of the newer period at
                    // i - 1.
                    val cycleDays = DateUtils.daysBetween(nextMCDList[0].date, lastMCDList[0].date)
                    // For example, with an older cycle of 31 days and a normalCycleDays of 28,
                    // difDays is 3.
                    val diffDays = if (currentMCDList == null) 0L else (DateUtils.daysBetween(currentMCDList[0].date,
                        nextMCDList[0].date) - SysarioRepository.normalCycleDays)
                    val compareDays = SysarioRepository.stats.normalMax + 15
                    val isInNormalRange = (cycleDays in SysarioRepository.stats.normalMin..SysarioRepository.stats.normalMax)
                    val startDate = nextMCDList[0].date
                    // The cycle ends the day before the newer period starts.
                    val endDate = DateUtils.addDays(lastMCDList[0].date, -1)
                    val sysarioChartData = SysarioChartData(
                            sysarioDays,
                            cycleDays.toInt(),
                            diffDays.toInt(),
                            compareDays,
                            isInNormalRange,
                            startDate,
                            endDate
                    )
                    sysarioChartList += sysarioChartData
                }
            }
            chartListData.postValue(sysarioChartList)
        }
    }

    fun reqPageData() {
        viewModelScope.launch(Dispatchers.IO) {
            val mcdList = SysarioRepository.getSysarioList(true)
            if (mcdList != null && mcdList.size >= 2) {
                // Index 0 is the newest period, so its cycle is still open, and index 1 starts the
                // latest complete cycle.
                val lastMCDList = mcdList[0]
                val currentMCDList = mcdList[1]
                val sysarioDays = currentMCDList.size
                val cycleDays = DateUtils.daysBetween(currentMCDList[0].date, lastMCDList[0].date)
                val startDate = currentMCDList[0].date
                val endDate = DateUtils.addDays(lastMCDList[0].date, -1)
                val firstMCData = SysarioCycleData(
                        sysarioDays.toFloat(),
                        cycleDays.toFloat(),
                        1,
                        startDate,
                        endDate
                )
                // With exactly two periods there is only one complete cycle, which firstMCData
                // already shows.
                val secondMCData = if (mcdList.size < 3) {
                    null
                } else {
                    //获取近6次周期，并判断
                    val subMCDList = mcdList.subList(1, mcdList.size.coerceAtMost(7))
                    val startDateAvg = subMCDList[subMCDList.size - 1][0].date
                    // This is the total number of period days divided by the cycle count; for
                    // example, 5, 6 and 4 days average 5.0.
                    val sysarioDaysAvg = subMCDList.sumBy { it.size }.toFloat() / subMCDList.size
                    // Those cycles run from the oldest one's start to the newest period's start.
                    val cycleDaysAvg =
                            (DateUtils.daysBetween(subMCDList[subMCDList.size - 1][0].date, lastMCDList[0].date)).toFloat() / subMCDList.size
                    SysarioCycleData(
                            UnitConverter.roundTo(sysarioDaysAvg, 2),
                            UnitConverter.roundTo(cycleDaysAvg, 2),
                            subMCDList.size,
                            startDateAvg,
                            endDate
                    )
                }
                val sysarioChartList: MutableList<SysarioChartData> = mutableListOf()
                // This loop repeats the bar logic of reqHistoryPageData without an age limit.
                for (i in 1 until mcdList.size) {
                    val currentMCDList = if (mcdList.size > i + 1) mcdList[i + 1] else null
                    val nextMCDList = mcdList[i]
                    val lastMCDList = mcdList[i - 1]
                    val sysarioDays = nextMCDList.size
                    val cycleDays = DateUtils.daysBetween(nextMCDList[0].date, lastMCDList[0].date)
                    val diffDays = if (currentMCDList == null) 0L else (DateUtils.daysBetween(currentMCDList[0].date,
                        nextMCDList[0].date) - SysarioRepository.normalCycleDays)
                    val compareDays = SysarioRepository.stats.normalMax + 15
                    val isInNormalRange = (cycleDays in SysarioRepository.stats.normalMin..SysarioRepository.stats.normalMax)
                    val startDate = nextMCDList[0].date
                    val endDate = DateUtils.addDays(lastMCDList[0].date, -1)
                    val sysarioChartData = SysarioChartData(
                            sysarioDays,
                            cycleDays.toInt(),
                            diffDays.toInt(),
                            compareDays,
                            isInNormalRange,
                            startDate,
                            endDate
                    )
                    sysarioChartList += sysarioChartData
                    // Only the six newest cycles are charted.
                    if (sysarioChartList.size >= 6) break
                }

                pageData.postValue(PageData(firstMCData, secondMCData, sysarioChartList, true))
            } else {
                //给出示例数据
                val sysarioChartList: MutableList<SysarioChartData> = mutableListOf()
                // The sample grows by index: sysarioDays gains 1 and cycleDays gains 2 per step,
                // and diffDays comes out 0, 0 and 2.
                for (i in 0..2) {
                    val sysarioDays = SysarioRepository.normalSysarioDays + i
                    val cycleDays = SysarioRepository.normalCycleDays + (i) * 2
                    val diffDays = if (i == 0) 0 else (i - 1) * 2
                    val compareDays = SysarioRepository.stats.normalMax + 15
                    val isInNormalRange = true
                    val sDate1 = "2018-03-01"
                    // sDate2 and sDate3 are computed on every pass from that pass's cycleDays, so
                    // each sample bar's dates depend on its own length.
                    val sDate2 = DateUtils.addDays(sDate1, cycleDays - 1L)
                    val sDate3 = DateUtils.addDays(sDate2, cycleDays - 1L)
                    val startDate = when (i) {
                        0 -> sDate1
                        1 -> sDate2
                        else -> sDate3
                    }
                    // Sample bars end cycleDays after their start, while recorded bars end the day
                    // before the next period starts.
                    val eDate1 = DateUtils.addDays(sDate1, cycleDays + 0L)
                    val eDate2 = DateUtils.addDays(sDate2, cycleDays + 0L)
                    val eDate3 = DateUtils.addDays(sDate3, cycleDays + 0L)
                    val endDate = when (i) {
                        0 -> eDate1
                        1 -> eDate2
                        else -> eDate3
                    }
                    val sysarioChartData = SysarioChartData(
                            sysarioDays,
                            cycleDays,
                            diffDays,
                            compareDays,
                            isInNormalRange,
                            startDate,
                            endDate
                    )
                    sysarioChartList += sysarioChartData
                }

                // The bars are reversed so the largest sample comes first, matching the
                // newest-first order of recorded bars, and "--" marks that no real latest cycle
                // exists.
                pageData.postValue(PageData(
                        SysarioCycleData(0f, 0f, 1, "--", "--"),
                        null,
                        sysarioChartList.asReversed(),
                        false
                ))
            }
        }
    }
}
