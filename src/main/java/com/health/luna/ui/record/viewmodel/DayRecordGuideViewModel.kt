/*
 * Builds the data behind a daily record guide screen. The top part combines a cycle-stage title, a
 * chart of per-day points, preparation tips, a day-by-day change card and a flag for whether today
 * has a saved record. A symptom card ranks the most frequent recorded symptoms.
 * requestTopSecondData and requestSymptoms each launch a coroutine on Dispatchers.IO, read
 * repository singletons and the database, and post immutable data classes to the two LiveData
 * fields for observers. getTopAndSecondData does the whole top assembly in one pass, with each
 * section's visibility OR-ed into a single isTopShow flag.
 */
package com.health.luna.ui.record.viewmodel

import android.graphics.Color
import android.icu.util.Calendar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chart.ChartPoint
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.RecordEntity
import com.health.luna.model.SysarioParseResult
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.DayRecordRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.repository.SysarioRepository.SysarioEPStage
import com.health.luna.repository.SysarioRepository.SysarioStage
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random
import app.time.TimeUtils
import util.DateUtils
import app.ui.widget.UnitConverter

/**
 * Keeps no state besides the two LiveData fields; each request recomputes from scratch, and if two
 * requests of one kind overlap, whichever posts last decides what observers see.
 */
class DayRecordGuideViewModel: BaseViewModel() {
    /**
     * Written only through postValue from the IO coroutine in requestTopSecondData.
     */
    val topAndSecondLiveData = MutableLiveData<TopAndSecondData>()
    val symptomCardLiveData = MutableLiveData<SymptomCardData>()

    /**
     * totalTimes counts every symptom entry across the queried records, duplicates included, while
     * totalRankTimes sums only the counts of the top five types.
     */
    data class SymptomCardData(val isShowSymptoms: Boolean,
                               val totalTimes: Int,
                               val totalRankTimes: Int, //前5症状总次数
                               val symptomDataList: List<SymptomData>?
    )

    /**
     * Each item repeats both card totals next to its own symptomCount, so a single item holds
     * everything needed to relate its count to either total.
     */
    data class SymptomData(
        val totalTimes: Int, //所有症状总次数
        var totalRankTimes: Int, //前5症状总次数
        val symptomType: Int, //类型
        val symptomCount: Int, //每种类型计数
        val symptomName: String,//名称
        val symptomIconId: Int,//icon
        val symptomColorId: Int,//color
    )

    /**
     * isTopShow is true when the cycle section, prepare tips, change card or event-record prompt
     * is shown.
     */
    data class TopAndSecondData(
        val isTopShow: Boolean,
        val sysarioData: SysarioData,
        val recordPrepareData: RecordPrepareData,
        val recordChangeData: RecordChangeData,
        val eventRecordData: EventRecordData
    )

    data class EventRecordData(val isShowEventRecord: Boolean)

    /**
     * hint and itemChanges are null whenever isShowChange is false.
     */
    data class RecordChangeData(val isShowChange: Boolean,
                                val sysarioEPStage: SysarioEPStage,
                                val hint: String?,
                                val itemChanges: List<RecordChangeItemData>?)

    data class RecordChangeItemData(val imgId: Int, val name: String, val isSelect: Boolean)

    data class RecordPrepareData(val isShowPrepare: Boolean,
                                 val tips: String?)

    data class SysarioData(val isShowSysario: Boolean,
                          val title: String,
                          val subSysarioTitle: String,
                          val easyDateStr: String,
                          val curSysarioStr: String,
                          val nextSysarioStr: String,
                          val sysarioStage: SysarioStage,
                          val sysarioChartList: List<ChartPoint>)

    /**
     * Reads stage info, goal, calendar and database state directly without switching threads;
     * requestTopSecondData calls it on Dispatchers.IO.
     */
    suspend fun getTopAndSecondData(tips: String?): TopAndSecondData {
        var isTopShow = true
        var title = ""
        var subSysarioTitle = ""
        var easyDateStr = ""
        var curSysarioStr = ""
        var nextSysarioStr = ""
        var sysarioChartList = ArrayList<ChartPoint>()
        // The middle component of the stage info is ignored; sysarioStageDay feeds the formatted
        // titles.
        val (sysarioStage, _, sysarioStageDay) = SysarioRepository.getStageInfo()
        // For NONE or DELAY the chart is skipped entirely, so title, date strings and
        // sysarioChartList stay empty.
        if (sysarioStage == SysarioStage.NONE || sysarioStage == SysarioStage.DELAY) {
            isTopShow = false
        } else {
            //--------------------------顶部出血------------------
            val sysarioStageResult: SysarioParseResult? = if (BusinessRepository.getGoal() == MyGoal.TRACKING_PERIOD) {
                val calendar = CalendarRepository.calendarLiveData.getValue()
                    ?.get(DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
                // Null when the calendar map is missing or has no entry under today's "yyyy-MM-dd"
                // key, which leaves title empty.
                if (calendar == null) null else CalendarInterpreter.parseScheme(calendar)
            } else {
                when (sysarioStage) {
                    SysarioStage.APPROACHING -> {
                        title = CustomApp.getContextWrapper().getString(R.string.App_Record45, Integer.valueOf(sysarioStageDay))
                    }
                    SysarioStage.DURING_TODAY -> {
                        title = CustomApp.getContextWrapper().getString(R.string.App_Record48, Integer.valueOf(sysarioStageDay))
                    }
                    SysarioStage.FINISHED_TODAY -> {
                        title = CustomApp.getContextWrapper().getString(R.string.App_Record46, Integer.valueOf(sysarioStageDay))
                    }
                    SysarioStage.FINISHED_YESTERDAY -> {
                        title = CustomApp.getContextWrapper().getString(R.string.App_Record46, Integer.valueOf(sysarioStageDay))
                    }
                    SysarioStage.FINISHED_TOMORROW -> {
                        title = CustomApp.getContextWrapper().getString(R.string.App_Record46, Integer.valueOf(sysarioStageDay))
                    }
                    SysarioStage.EXCEPTION -> {
                        title = CustomApp.getContextWrapper().getString(R.string.App_Record48, Integer.valueOf(sysarioStageDay))
                    }
                    else -> {}
                }
                null
            }
            sysarioStageResult?.let {
                // A text2 of exactly "1" selects one string, any other non-null value another, and
                // null adds nothing; with daysText and text2 both null the title becomes a single
                // space.
                val nextTitle = if (sysarioStageResult.text2 == null) {
                    ""
                } else if (sysarioStageResult.text2 == "1") {
                    CustomApp.getContextWrapper().getString(R.string.App_Sysario_Text15, sysarioStageResult.text2)
                } else {
                    CustomApp.getContextWrapper().getString(R.string.App_menstruation_delay_day, sysarioStageResult.text2 ?: "")
                }
                title = (sysarioStageResult.daysText?:"") + " " +nextTitle
                subSysarioTitle = (sysarioStageResult.text3?:"")
            }
            //------------------------本次—下次---------------------
            val sysarioDateKeyList = SysarioRepository.getSysarioDates()!!
            // Joins the first and last keys with "-", so one key gives that key twice around the
            // dash.
            curSysarioStr = "${sysarioDateKeyList[0]}-${sysarioDateKeyList[sysarioDateKeyList.size - 1]}"
            val nextMenseKeyList = SysarioRepository.getCycleDates(sysarioDateKeyList)
            nextSysarioStr = "${nextMenseKeyList[0]}-${nextMenseKeyList[nextMenseKeyList.size - 1]}"
            //------------------------平均能量变化-----------------------
            val predictPair = SysarioRepository.getCycleInfo(sysarioDateKeyList, nextMenseKeyList)
            // Despite its name, this holds the last date of the current period list, which is
            // where the rising chart segment starts.
            val todayDateStr = sysarioDateKeyList.last()
            val easyHighDateStr = predictPair.first
            val easyDateList = predictPair.second
            // Without a high date the whole chart is skipped and the cycle section is hidden,
            // though any title set above is kept.
            if (easyHighDateStr != null) {
                // The high date is merged into the easy list and sorted as plain strings, which
                // matches chronological order for fixed-width keys such as yyyy-MM-dd; the code
                // below then assumes easyDateList is non-null.
                easyDateList?.add(easyHighDateStr)
                easyDateList?.let {
                    if (it.size > 1) {
                        it.sortWith(StringComparator())
                    }
                }
                val easyBeginDateStr = easyDateList?.first() ?: ""
                val easyEndDateStr = easyDateList?.last() ?: ""
                easyDateStr = CustomApp.getContextWrapper().getString(R.string.App_Record49, easyBeginDateStr, easyEndDateStr)
                // Period days become type-1 points with a flat value of 3f, and the last period
                // key is flagged as the segment end.
                sysarioDateKeyList.forEachIndexed { index, s ->
                    val isTodayStage1 = index == sysarioDateKeyList.size - 1
                    val isTodayRecord1 = (s == DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
                    sysarioChartList.add(ChartPoint(s, isTodayRecord1, false, isTodayStage1, 1, 3f))
                }
                val curFirstDateStr = easyDateList!!.first()
                val curLastDateStr = easyDateList.last()
                // Positive when days separate the period's last key from the first easy day; only
                // then is a rising bridge segment drawn.
                val curLastStartDaysDif = DateUtils.daysBetween(todayDateStr, curFirstDateStr)
                if (curLastStartDaysDif > 0) {
                    //中间发展期
                    var index = 1
                    var beginDateStr = DateUtils.addDays(todayDateStr, 1)
                    while (DateUtils.compareDates(beginDateStr, curFirstDateStr) < 0) {
                        val isTodayDate = (beginDateStr == DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
                        val isLowStage = UnitConverter.roundTo(4f / curLastStartDaysDif, 2) * index + 3f
                        index += 1
                        // Flags the last bridge day, the one whose next day reaches the first easy
                        // date.
                        val isEndDate = DateUtils.compareDates(DateUtils.addDays(beginDateStr, 1), curFirstDateStr) >= 0
                        sysarioChartList.add(ChartPoint(beginDateStr, isTodayDate, false, isEndDate, 0, isLowStage))
                        beginDateStr = DateUtils.addDays(beginDateStr, 1)
                    }
                }
                // Days from the first easy date to the high date minus 3; it sets the slope of the
                // low easy days and a value of 1 or less forces them flat at 14.
                val interval = DateUtils.daysBetween(curFirstDateStr, easyHighDateStr)  - 3
                var lowIndex = 1
                var highindex = 1
                // lowIndex advances on every easy day while highindex advances only in the 1..3
                // branch. For example, with interval 4 the step is 2.25, so the first two easy
                // days give 12.25 and 14.5. The high day is 25, the days after it are 24 and 23,
                // and the next two are 17 and 16.
                easyDateList.forEachIndexed { index, s ->
                    val isHighEP = s == easyHighDateStr
                    val isEndDate = index == easyDateList.size - 1
                    val isTodayDate = s == DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                    val dif = DateUtils.daysBetween(s, easyHighDateStr)
                    val stageValue = when {
                        dif > 3 -> {
                            if (interval <= 1) {
                                14f
                            } else {
                                UnitConverter.roundTo((9f / interval), 2) * lowIndex + 10f
                            }
                        }
                        dif in 1..3 -> {
                            (20.0f + highindex).apply { highindex += 1 }
                        }
                        // daysBetween returns a Long here, hence the 0L literal.
                        dif == 0L -> 25f
                        dif in -2..-1 -> 25f + dif
                        dif in -4..-3 -> 20f + dif
                        else -> 10f
                    }
                    sysarioChartList.add(ChartPoint(s, isTodayDate, isHighEP, isEndDate, 3, stageValue))
                    lowIndex += 1
                }
                // After the last easy day a falling segment runs up to, but not including, the
                // next period's first key.
                val curLastEndDaysDif = DateUtils.daysBetween(curLastDateStr, nextMenseKeyList.first())
                if (curLastEndDaysDif > 0) {
                    var index = 1
                    var beginDateStr = DateUtils.addDays(curLastDateStr, 1)
                    while (DateUtils.compareDates(beginDateStr, nextMenseKeyList.first()) < 0) {
                        val isTodayDate = (beginDateStr == DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
                        // Value is round(9 - 4/gap*index, 2); with a gap of 5 the four in-between
                        // days get 8.2, 7.4, 6.6 and 5.8.
                        val isLowStage = UnitConverter.roundTo(9f - (4f / curLastEndDaysDif * index), 2)
                        index += 1
                        val isEndDate = DateUtils.compareDates(DateUtils.addDays(beginDateStr, 1), nextMenseKeyList.first()) >= 0
                        sysarioChartList.add(ChartPoint(beginDateStr, isTodayDate, false, isEndDate, 0, isLowStage))
                        beginDateStr = DateUtils.addDays(beginDateStr, 1)
                    }
                }
            } else {
                isTopShow = false
            }
        }
        //-----------------处理数据---------------------
        val sysarioData = SysarioData(
            isTopShow,
            title = title,
            subSysarioTitle = subSysarioTitle,
            easyDateStr = easyDateStr,
            curSysarioStr = curSysarioStr,
            nextSysarioStr = nextSysarioStr,
            sysarioStage = sysarioStage,
            sysarioChartList = sysarioChartList
        )
        //---------------------------------------------------
        var isShowPrepare = false
        // A caller-supplied tip is used as is. A random one is drawn only when the goal is
        // PREPARE_PREGNANCY and the tip is null or empty; under other goals the tip is still
        // stored but isShowPrepare stays false.
        var prepareValue = tips
        if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
            if (prepareValue.isNullOrEmpty()) {
                val tipsRes = when (sysarioStage) {
                    SysarioStage.APPROACHING -> DayRecordRepository.tipIds0
                    SysarioStage.DURING_TODAY -> DayRecordRepository.tipIds1
                    SysarioStage.FINISHED_TODAY -> DayRecordRepository.tipIds2
                    SysarioStage.FINISHED_YESTERDAY -> DayRecordRepository.tipIds3
                    SysarioStage.FINISHED_TOMORROW -> DayRecordRepository.tipIds4
                    SysarioStage.EXCEPTION -> DayRecordRepository.tipIds5
                    SysarioStage.DELAY -> DayRecordRepository.tipIds6
                    else -> null
                }
                tipsRes?.let {
                    // nextInt's upper bound is exclusive, so any index of the chosen array can be
                    // picked; each tip array must be non-empty, since a bound of 0 throws.
                    val pos = Random.nextInt(0, it.size)
                    prepareValue = CustomApp.getContextWrapper().getString(it[pos])
                }
            }
            isShowPrepare = !prepareValue.isNullOrEmpty()
        }
        val recordPrepareData = RecordPrepareData(isShowPrepare, prepareValue)
        // Sections are OR-ed in, so a hidden cycle section can still leave the top visible.
        isTopShow = isTopShow || isShowPrepare
        //------------------逐日变化-----------------------
        var isShowChange = false
        val epData = DayRecordRepository.getEpStage()
        val epStage = epData.epStage
        val hintPair = epData.hintPair
        val itemValues = epData.itemValues
        // The change card needs a stage other than NONE and both hint and item values; missing
        // either gives an empty, hidden card.
        val recordChangeData = if (epStage == SysarioEPStage.NONE || hintPair == null || itemValues == null) {
            RecordChangeData(false,
                epStage,
                null,
                null
            )
        } else {
            isShowChange = true
            val hint = CustomApp.getContextWrapper().getString(hintPair.first)
            // hintPair.second is treated as 1-based: a value of 2 selects the second item, and 0
            // or a value past the list leaves no item selected.
            val high = hintPair.second - 1
            val itemChanges = ArrayList<RecordChangeItemData>()
            itemValues.forEachIndexed { i, it ->
                val name = CustomApp.getContextWrapper().getString(it.first)
                val isSelect: Boolean = i == high
                val item = RecordChangeItemData(it.second, name, isSelect)
                itemChanges.add(item)
            }
            RecordChangeData(
                true,
                epStage,
                hint,
                itemChanges
            )
        }
        isTopShow = isTopShow || isShowChange
        //--------------------------record-------------------------------
        val todayDate = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        // The event-record prompt shows only when no record row exists for today's date.
        val eventRecord = SQLDatabase.getInstance().recordDao.queryRecordWithDate(todayDate)
        val isShowEventRecord = (eventRecord == null)
        isTopShow = isTopShow || isShowEventRecord
        //---------------------------组装---------------------------
        return TopAndSecondData(
            isTopShow,
            sysarioData,
            recordPrepareData,
            recordChangeData,
            EventRecordData(isShowEventRecord)
        )
    }

    /**
     * Counts symptoms over the records in the chosen range and posts the top five as the symptom
     * card.
     */
    fun requestSymptoms() {
        viewModelScope.launch(Dispatchers.IO) {
            // ONE_MONTH maps to 1, THREE_MONTH to 3, and any other range besides ALL falls back to
            // 6 months.
            val dataList = if (DayRecordRepository.symptomsRange != DayRecordRepository.SymptomsRange.ALL) {
                val month = if (DayRecordRepository.symptomsRange == DayRecordRepository.SymptomsRange.ONE_MONTH) {
                    1
                } else if (DayRecordRepository.symptomsRange == DayRecordRepository.SymptomsRange.THREE_MONTH) {
                    3
                } else {
                    6
                }
                // The cutoff is the current time moved back by that many calendar months, passed
                // to queryRecordByTime as epoch milliseconds.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -month)
                val timeMillis = calendar.getTimeInMillis()
                SQLDatabase.getInstance().recordDao.queryRecordByTime(timeMillis)
            } else {
                SQLDatabase.getInstance().recordDao.queryRecord()
            }
            // A null or empty result posts a hidden card with zero totals and no list.
            if (dataList.isNullOrEmpty()) {
                symptomCardLiveData.postValue(SymptomCardData(false, 0, 0, null))
            } else {
                var totalTimes = 0
                dataList.forEach {
                    val amount = it.symptomsList?.size ?: 0
                    totalTimes += amount
                }
                // Records that exist but carry no symptoms give false here, an empty count map and
                // an empty item list.
                val isShowSymptoms = (totalTimes > 0)
                val symptomList = ArrayList<Int>()
                dataList.forEach {
                    val s = it.symptomsList ?: emptyList()
                    symptomList.addAll(s)
                }
                // Counts occurrences per symptom type, sorts by count descending and keeps at most
                // five; the sort is stable, so ties keep the map's iteration order.
                val map = symptomList.groupingBy { it }.eachCount()
                val entryCountList = map.entries.sortedWith(EntryValueComparator()).take(5)
                var totalRankTimes = 0
                // Summed before mapping so every item receives the same final top-five total.
                entryCountList.forEach { totalRankTimes += it.value}
                var index = 0
                val symptomDataList = entryCountList.map {
                    index += 1
                    val symptomName = RecordEntity.getSymptomsValue(it.key)
                    val symptomIcon = RecordEntity.getSymptomsIcon(it.key)
                    // Colors follow rank position, and the fifth entry uses the else branch.
                    val symptomColor = when (index) {
                        1 -> Color.parseColor("#F987AD")
                        2 -> Color.parseColor("#FCD498")
                        3 -> Color.parseColor("#BEEA93")
                        4 -> Color.parseColor("#8BDFFA")
                        else -> Color.parseColor("#C1A8F5")
                    }
                    SymptomData(totalTimes, totalRankTimes,  it.key, it.value, symptomName, symptomIcon, symptomColor)
                }
                symptomCardLiveData.postValue(SymptomCardData(isShowSymptoms, totalTimes, totalRankTimes, symptomDataList))
            }
        }
    }

    /**
     * Runs the suspend assembly on Dispatchers.IO and posts the result, so observers receive it on
     * the main thread.
     */
    fun requestTopSecondData(tips: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val topAndSecondData = getTopAndSecondData(tips)
            topAndSecondLiveData.postValue(topAndSecondData)
        }
    }

    /**
     * Natural lexicographic order, used to sort the date keys in the easy list.
     */
    private class StringComparator : Comparator<String> {
        override fun compare(a: String, b: String): Int = compareValues(a, b)
    }

    /**
     * Arguments are swapped inside compareValues, which orders entries by count from highest to
     * lowest.
     */
    private class EntryValueComparator : Comparator<Map.Entry<Int,Int>> {
        override fun compare(a: Map.Entry<Int,Int>, b: Map.Entry<Int,Int>): Int = compareValues(b.value, a.value)
    }
}
