package com.health.luna.repository

import androidx.lifecycle.MutableLiveData
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scope.ApplicationScope
import java.time.LocalDate

/**
 * The calendar's day marks, built from the period records and the cycle settings of [SysarioRepository]:
 * recorded period days, the predicted periods, ovulation and the fertile window around it, and the days a
 * period is late. The map is keyed by yyyy-MM-dd (as [Calendar.getDate]); each day carries one
 * [Calendar.Scheme] per status and a scheme string "code_cycleStart[_date]" whose code is a [SysarioDayStatus].
 * The days of the newest pregnancy replace these marks: scheme "4_id,startDate,dueDate", status by its stage.
 */
object CalendarRepository {

    enum class CalendarStatus(val type: Int, val colorRes: Int) {
        SYSARIO(1, R.color.color_sysario),
        FORECAST_SYSARIO(2, R.color.color_sysario),
        DELAY_SYSARIO(3, R.color.color_delay_sysario),
        EASY_PREGNANCY(5, R.color.color_pr_easy_pregnancy),
        OVULATE(6, R.color.color_ovulate),
        SAFE(7, R.color.color_record_chart_safe),
        RECORD(8, R.color.color_sysario_text),
        TODAY(9, R.color.color_step_week_today),
        SELECT_DAY(10, R.color.color_sysario_text),
        PREGNANCY_EARLY(11, R.color.color_pr_easy_pregnancy),
        PREGNANCY_MID(12, R.color.color_pr_easy_pregnancy),
        PREGNANCY_LATE(13, R.color.color_pr_easy_pregnancy),
    }

    /** The code at the head of a day's scheme string. */
    enum class SysarioDayStatus(val code: Int) {
        SYSARIO(1), FORECAST(2), DELAY(3), PREGNANCY(4), EASY(5), OVULATION(6), SAFE(7)
    }

    /** Cycles predicted ahead of the latest period. */
    private const val FORECAST_CYCLES = 12

    val calendarLiveData = MutableLiveData<HashMap<String, Calendar>>()

    fun getStatusByType(type: Int): CalendarStatus? = CalendarStatus.values().firstOrNull { it.type == type }

    fun currentYear(): Int = LocalDate.now().year

    /** The earliest day a date picker offers. */
    fun setCalendarRange(start: java.util.Calendar): Long = start.timeInMillis

    /** Rebuilds the calendar in the background and posts it. */
    fun refresh(force: Boolean = false): Job = ApplicationScope.scope.launch {
        if (force) SysarioRepository.needRefresh = false
        calendarLiveData.postValue(buildCalendar())
    }

    /** Saves the period days the record screen added and removed, then rebuilds the calendar. */
    suspend fun getMonthDataToDb(
        refreshUi: Boolean = false,
        addSysarioList: List<String> = emptyList(),
        deleteSysarioList: List<String> = emptyList(),
        callback: ((HashMap<String, Calendar>) -> Unit)? = null,
    ) {
        if (deleteSysarioList.isNotEmpty()) SQLDatabase.getInstance().sysarioDao.deleteByDate(deleteSysarioList.toMutableList())
        if (addSysarioList.isNotEmpty()) SysarioRepository.saveSysarioDates(addSysarioList)
        val map = buildCalendar()
        if (refreshUi) calendarLiveData.postValue(map)
        callback?.invoke(map)
    }

    private suspend fun buildCalendar(): HashMap<String, Calendar> = buildSysarioCalendar().also { map ->
        val (stages, p) = PregnancyRepository.getPregnancyPair(true)
        p ?: return@also
        listOf(CalendarStatus.PREGNANCY_EARLY to stages.first, CalendarStatus.PREGNANCY_MID to stages.second,
            CalendarStatus.PREGNANCY_LATE to stages.third).forEach { (status, days) ->
            days.map { LocalDate.parse(it) }.forEach { date ->
                map[date.toString()] = Calendar().apply {
                    year = date.year; month = date.monthValue; day = date.dayOfMonth
                    scheme = "${SysarioDayStatus.PREGNANCY.code}_${p.id},${p.startDate},${p.dueDate}"
                    schemes = arrayListOf(Calendar.Scheme(status.type, 0, scheme))
                }
            }
        }
    }

    private suspend fun buildSysarioCalendar(): HashMap<String, Calendar> {
        val map = HashMap<String, Calendar>()
        val periods = SysarioRepository.getSysarioList(false)
        if (periods.isEmpty()) return map
        val today = LocalDate.now()
        fun mark(date: LocalDate, status: CalendarStatus, code: SysarioDayStatus, cycleStart: LocalDate, extra: String? = null) {
            val key = date.toString()
            val day = map.getOrPut(key) {
                Calendar().apply { year = date.year; month = date.monthValue; day = date.dayOfMonth; schemes = ArrayList() }
            }
            val text = listOfNotNull(code.code.toString(), cycleStart.toString(), extra).joinToString("_")
            if (day.scheme.isNullOrEmpty()) day.scheme = text
            day.schemes.add(Calendar.Scheme(status.type, 0, text))
        }
        fun markFertile(start: LocalDate, nextStart: LocalDate) {
            val (ovulation, easy) = SysarioRepository.getCycleInfo(listOf(start.toString()), listOf(nextStart.toString()))
            ovulation?.let { mark(LocalDate.parse(it), CalendarStatus.OVULATE, SysarioDayStatus.OVULATION, start) }
            easy?.forEach { mark(LocalDate.parse(it), CalendarStatus.EASY_PREGNANCY, SysarioDayStatus.EASY, start) }
        }
        periods.forEachIndexed { i, period ->
            val start = LocalDate.parse(period.first().date)
            period.forEach { mark(LocalDate.parse(it.date), CalendarStatus.SYSARIO, SysarioDayStatus.SYSARIO, start) }
            periods.getOrNull(i + 1)?.let { markFertile(start, LocalDate.parse(it.first().date)) }
        }
        // the latest period: its fertile window, a late period up to today, then the predicted periods
        var start = LocalDate.parse(periods.last().first().date)
        var next = LocalDate.parse(SysarioRepository.getCycleDates(listOf(start.toString())).first())
        markFertile(start, next)
        if (next.isBefore(today)) {
            var d = next
            while (!d.isAfter(today)) {
                mark(d, CalendarStatus.DELAY_SYSARIO, SysarioDayStatus.DELAY, start, d.toString())
                d = d.plusDays(1)
            }
            start = today
            next = LocalDate.parse(SysarioRepository.getCycleDates(listOf(start.toString())).first())
            markFertile(start, next)
        }
        repeat(FORECAST_CYCLES) {
            val dates = SysarioRepository.getCycleDates(listOf(start.toString()))
            val nextStart = LocalDate.parse(dates.first())
            dates.forEach { mark(LocalDate.parse(it), CalendarStatus.FORECAST_SYSARIO, SysarioDayStatus.FORECAST, nextStart) }
            start = nextStart
            markFertile(start, LocalDate.parse(SysarioRepository.getCycleDates(listOf(start.toString())).first()))
        }
        return map
    }
}
