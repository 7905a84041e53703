package com.health.luna.repository

import androidx.lifecycle.MutableLiveData
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SysarioEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scope.ApplicationScope
import java.time.LocalDate

/**
 * The calendar's day marks, built from the period records and the cycle settings of [SysarioRepository]:
 * recorded period days, the predicted periods, ovulation and the fertile window around it, and the days a
 * period is late. The map is keyed by yyyy-MM-dd (as [Calendar.getDate]); each day carries one
 * [Calendar.Scheme] per status and a scheme string "code_cycleStart[_date]" whose code is a [SysarioDayStatus].
 * The days of the newest pregnancy replace these marks: scheme "4_times,startDate,dueDate" (times: its place from 1 in
 * the pregnancy list, as the edit calendar's clash dialog hands it to the delete screen), status by its stage.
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

    /** The first day the edit calendar (CalendarEditView) offers. */
    private val EDIT_FIRST_DAY: LocalDate = LocalDate.of(2023, 1, 1)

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

    /**
     * Rebuilds the calendar with the period days the record screen added and removed; those are not saved here
     * (its Save writes them, so saving them here too would record a day twice).
     */
    suspend fun getMonthDataToDb(
        refreshUi: Boolean = true,
        addSysarioList: List<String> = emptyList(),
        deleteSysarioList: List<String> = emptyList(),
        callback: ((HashMap<String, Calendar>) -> Unit)? = null,
    ) {
        val map = buildCalendar(addSysarioList, deleteSysarioList)
        if (refreshUi) calendarLiveData.postValue(map)
        callback?.invoke(map)
    }

    private suspend fun buildCalendar(add: List<String> = emptyList(), delete: List<String> = emptyList()): HashMap<String, Calendar> =
        buildSysarioCalendar(add, delete).also { map ->
            val (stages, p) = PregnancyRepository.getPregnancyPair(true)
            p ?: return@also
            // the pregnancy's place (from 1) in the list the delete screen picks from: the edit calendar hands it on
            val times = SQLDatabase.getInstance().getPregnancyDao().queryPregnancyList().orEmpty().indexOfFirst { it.id == p.id } + 1
            listOf(CalendarStatus.PREGNANCY_EARLY to stages.first, CalendarStatus.PREGNANCY_MID to stages.second,
                CalendarStatus.PREGNANCY_LATE to stages.third).forEach { (status, days) ->
                days.map { LocalDate.parse(it) }.forEach { date ->
                    map[date.toString()] = Calendar().apply {
                        year = date.year; month = date.monthValue; day = date.dayOfMonth
                        scheme = "${SysarioDayStatus.PREGNANCY.code}_$times,${p.startDate},${p.dueDate}"
                        schemes = arrayListOf(Calendar.Scheme(status.type, 0, scheme))
                    }
                }
            }
        }

    private suspend fun buildSysarioCalendar(add: List<String>, delete: List<String>): HashMap<String, Calendar> {
        val map = HashMap<String, Calendar>()
        val rows = SQLDatabase.getInstance().sysarioDao.querySysario().orEmpty().filter { it.date !in delete }
        val added = add.filter { date -> rows.none { it.date == date } }
            .map { SysarioEntity(time = 0, date = it, addTime = 0, currentCycleEnd = SysarioEntity.CURRENT_CYCLE_END_FALSE) }
        val periods = groupSysario((rows + added).sortedBy { it.date }).orEmpty()
        if (periods.isEmpty()) return map
        val today = LocalDate.now()
        fun dayOf(date: LocalDate) = map.getOrPut(date.toString()) {
            Calendar().apply { year = date.year; month = date.monthValue; day = date.dayOfMonth; schemes = ArrayList() }
        }
        val starts = java.util.TreeSet<LocalDate>()
        fun mark(date: LocalDate, status: CalendarStatus, code: SysarioDayStatus, cycleStart: LocalDate, extra: String? = null) {
            starts += cycleStart
            val day = dayOf(date)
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
        // a day with a daily record carries the record mark (the calendar draws the record icon, the day dialog lists it)
        SQLDatabase.getInstance().getRecordDao().queryRecord().filter { RecordRepository.hasContent(it) }.forEach {
            dayOf(LocalDate.parse(it.date.take(10))).schemes.add(Calendar.Scheme(CalendarStatus.RECORD.type, 0, null).apply { subType = 3 })
        }
        // the days between the marks are safe days of their cycle, with no mark drawn: the home card, the day
        // dialog and the edit page read every day; the days the edit page offers before the first period are
        // there unmarked (it fills a period start it is given from this map)
        val last = LocalDate.parse(map.keys.max())
        var d = minOf(EDIT_FIRST_DAY, LocalDate.parse(periods.first().first().date))
        while (!d.isAfter(last)) {
            dayOf(d).apply { if (scheme.isNullOrEmpty()) starts.floor(d)?.let { scheme = "${SysarioDayStatus.SAFE.code}_$it" } }
            d = d.plusDays(1)
        }
        return map
    }
}
