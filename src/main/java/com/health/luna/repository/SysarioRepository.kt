package com.health.luna.repository

import com.haibin.calendarview.Calendar
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SysarioEntity
import com.health.luna.model.SysarioDayStatus
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Period ("sysario") records and the cycle maths: each recorded period day is one SysarioEntity row, a run of
 * consecutive days is one period. The next period starts cycleDays after the last start, ovulation falls
 * lutealLength days before it, and the fertile window runs from 5 days before ovulation to 4 days after it.
 * Dates are yyyy-MM-dd strings throughout.
 */
object SysarioRepository {

    /** Stages of the cycle, in the order the guide view reads them (see SysarioGuideView). */
    enum class SysarioStage {
        SYSARIO, FOLLICULAR, BE_EASY, AF_EASY, OVULATION, LUTE, DELAY, NONE,
        FERTILE, PROLIFIC, SPECIAL_PERIOD, INSUFFICIENT_DATA,

        /** Around the period, as the pregnancy-preparation day guide words it. */
        APPROACHING, DURING_TODAY, FINISHED_TODAY, FINISHED_YESTERDAY, FINISHED_TOMORROW, EXCEPTION
    }

    /** The two kinds of days the home-screen widget's ring marks. */
    enum class SysarioSimpleStage { SYSARIO, EASY }

    /** The stage of the day-by-day changes the day guide shows; NONE when there is none to show. */
    enum class SysarioEPStage { NONE }

    /** Ovulation, counted from the start of the next period. */
    const val DAY_OFFSET = -14L

    private const val EASY_BEFORE = 5
    private const val EASY_AFTER = 4

    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    /** Period length in days (the guide and the settings screen set it). */
    var sysarioDays: Int
        get() = kv.decodeInt("key_sysario_days", 5)
        set(value) {
            kv.encode("key_sysario_days", value)
        }

    /** Cycle length in days, from one period start to the next. */
    var cycleDays: Int
        get() = kv.decodeInt("key_sysario_cycle_days", 28)
        set(value) {
            kv.encode("key_sysario_cycle_days", value)
        }

    /** Days from ovulation to the next period. */
    var lutealLength: Int
        get() = kv.decodeInt("key_sysario_luteal_days", -DAY_OFFSET.toInt())
        set(value) {
            kv.encode("key_sysario_luteal_days", value)
        }

    /** The usual cycle range in days: a cycle from normalMin to normalMax days long counts as normal. */
    class CycleRange(val normalMin: Int, val normalMax: Int)

    val stats = CycleRange(21, 35)

    /** The usual period length and cycle length, the analysis screen's yardsticks. */
    const val normalSysarioDays = 5
    const val normalCycleDays = 28

    /** Set when the calendar must be rebuilt on the next start. */
    var isNeedAutoCreate = false

    /** Set when the cached calendar was cleared and the home screen must reload it. */
    var needRefresh = false

    /** Days from other to date: positive when date is later. */
    fun daysBetween(date: String, other: String): Long =
        ChronoUnit.DAYS.between(LocalDate.parse(other), LocalDate.parse(date))

    /** As daysBetween, plus one when both ends count. */
    fun countDays(date: String, other: String, inclusive: Boolean): Long =
        daysBetween(date, other) + if (inclusive) 1 else 0

    /** Two recorded days belong to one period when they follow each other. */
    fun isSameGroup(lastDate: String, date: String): Boolean = daysBetween(date, lastDate) <= 1

    private fun addDays(date: String, days: Long): String = LocalDate.parse(date).plusDays(days).toString()

    private fun today(): String = LocalDate.now().toString()

    suspend fun hasSysarioData(): Boolean = SQLDatabase.getInstance().sysarioDao.hasData() == true

    /** Saves each date as a period day (a day already recorded is kept as it is). */
    suspend fun saveSysarioDates(dates: List<String>) {
        val dao = SQLDatabase.getInstance().sysarioDao
        val now = System.currentTimeMillis()
        val entities = dates.filter { dao.querySysarioByDate(it) == null }.map {
            val time = LocalDate.parse(it).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            SysarioEntity(time = time, date = it, addTime = now, currentCycleEnd = SysarioEntity.CURRENT_CYCLE_END_FALSE)
        }
        if (entities.isNotEmpty()) dao.insertOrUpdateSysarioEntity(*entities.toTypedArray())
    }

    /** Moves the period given by sysarioList to start on date: sysarioDays days from date, none after today. */
    suspend fun saveSysarioStartDate(date: String, sysarioList: List<String>?) {
        if (!sysarioList.isNullOrEmpty()) {
            SQLDatabase.getInstance().sysarioDao.deleteByDate(sysarioList.toMutableList())
        }
        val today = today()
        saveSysarioDates((0 until sysarioDays).map { addDays(date, it.toLong()) }.filter { daysBetween(it, today) <= 0 })
    }

    /** The recorded periods, each sorted by date; newest period first when desc. */
    suspend fun getSysarioList(desc: Boolean): List<List<SysarioEntity>> {
        val rows = SQLDatabase.getInstance().sysarioDao.querySysario().orEmpty().sortedBy { it.date }
        val periods = groupSysario(rows).orEmpty()
        return if (desc) periods.reversed() else periods
    }

    /** The dates of the latest period, or null when none is recorded. */
    suspend fun getSysarioDates(): List<String>? = getSysarioList(true).firstOrNull()?.map { it.date }

    /** The recorded periods as date lists, oldest first, keeping those that start within from..to (each bound optional); with the start dates. */
    suspend fun loadSysarioPeriods(from: String?, to: String?): Pair<List<String>?, List<List<String>>?> {
        val periods = getSysarioList(false).map { period -> period.map { it.date } }.filter {
            (from == null || daysBetween(it.first(), from) >= 0) && (to == null || daysBetween(it.first(), to) <= 0)
        }
        if (periods.isEmpty()) return null to null
        return periods.map { it.first() } to periods
    }

    /** The latest recorded period that started after since and no later than date, or null. */
    suspend fun getLastRSysario(date: String, since: String): List<SysarioEntity>? =
        getSysarioList(true).firstOrNull { daysBetween(it.first().date, since) > 0 && daysBetween(it.first().date, date) <= 0 }

    /** Refreshes the calendar after today's period day was removed, so the current cycle is worked out again. */
    fun refreshAfterSave() {
        CalendarRepository.refresh(true)
    }

    /** Of the dates given, the longest run of following days (the latest of equal runs), as its first and last date. */
    fun getLongestRecentRange(dates: MutableList<String>): List<String> {
        val sorted = dates.distinct().sorted()
        var best = listOf(sorted.first(), sorted.first())
        var start = sorted.first()
        for (i in 1..sorted.size) {
            if (i < sorted.size && isSameGroup(sorted[i - 1], sorted[i])) continue
            val end = sorted[i - 1]
            if (daysBetween(end, start) >= daysBetween(best[1], best[0])) best = listOf(start, end)
            if (i < sorted.size) start = sorted[i]
        }
        return best
    }

    /** The ovulation day and fertile window of the cycle that runs over startAndEnd (the next period starts the day after). */
    fun calculateOvulationAndFertileDays(sysarioDates: List<String>, startAndEnd: List<String>): Pair<String?, MutableList<String>?> =
        getCycleInfo(sysarioDates, listOf(addDays(startAndEnd.last(), 1)))

    /**
     * Today's stage, the days until the next period starts (negative once it is late) and the
     * stage's day count as getSysarioStage gives it. NONE with 0 and 0 when no period is recorded.
     */
    suspend fun getStageInfo(): Triple<SysarioStage, Int, Int> {
        val (stage, count) = getSysarioStage()
        val start = getSysarioList(true).firstOrNull()?.first()?.date ?: return Triple(stage, 0, count)
        val toNext = (-daysBetween(today(), addDays(start, cycleDays.toLong()))).toInt()
        return Triple(stage, toNext, count)
    }

    /** The predicted dates of the period after the one given. */
    fun getCycleDates(sysarioDates: List<String>): List<String> {
        val start = addDays(sysarioDates.first(), cycleDays.toLong())
        return (0 until sysarioDays).map { addDays(start, it.toLong()) }
    }

    /** The ovulation day before the next period, and the other days of the fertile window around it. */
    fun getCycleInfo(sysarioDates: List<String>, nextSysarioDates: List<String>): Pair<String?, MutableList<String>?> {
        if (sysarioDates.isEmpty() || nextSysarioDates.isEmpty()) return null to null
        val ovulation = addDays(nextSysarioDates.first(), -lutealLength.toLong())
        val easy = (-EASY_BEFORE..EASY_AFTER).filter { it != 0 }.map { addDays(ovulation, it.toLong()) }
        return ovulation to easy.toMutableList()
    }

    /**
     * Today's stage and its day count: the day of the period, the days late, or else the days left until the
     * next period. NONE with 0 when no period is recorded.
     */
    suspend fun getSysarioStage(): Pair<SysarioStage, Int> {
        val period = getSysarioList(true).firstOrNull() ?: return SysarioStage.NONE to 0
        val today = today()
        val start = period.first().date
        val next = addDays(start, cycleDays.toLong())
        val end = if (period.last().isCurrCycledEnd) period.last().date
        else maxOf(period.last().date, addDays(start, sysarioDays - 1L))
        val ovulation = addDays(next, -lutealLength.toLong())
        val toOvulation = daysBetween(today, ovulation)
        val toNext = (-daysBetween(today, next)).toInt()
        return when {
            daysBetween(today, end) <= 0 -> SysarioStage.SYSARIO to (daysBetween(today, start) + 1).toInt()
            toNext <= 0 -> SysarioStage.DELAY to (1 - toNext)
            toOvulation < -EASY_BEFORE -> SysarioStage.FOLLICULAR to toNext
            toOvulation < 0 -> SysarioStage.BE_EASY to toNext
            toOvulation == 0L -> SysarioStage.OVULATION to toNext
            toOvulation <= EASY_AFTER -> SysarioStage.AF_EASY to toNext
            else -> SysarioStage.LUTE to toNext
        }
    }

    /** The period the reminders speak of: the latest one while it lasts, else the next predicted one; start and days. */
    suspend fun getSysarioPair(): Pair<String, List<String>>? {
        val period = getSysarioDates() ?: return null
        val dates = if (getSysarioStage().first == SysarioStage.SYSARIO) period else getCycleDates(period)
        return dates.first() to dates
    }

    /** The ovulation day of the current cycle, or "" when no period is recorded. */
    suspend fun getStageText(): String {
        val period = getSysarioDates() ?: return ""
        return getCycleInfo(period, getCycleDates(period)).first.orEmpty()
    }

    /** The days from start to end, both counted, in either order. */
    fun getSysarioPeriodDays(start: String, end: String): Long = abs(daysBetween(end, start)) + 1

    /** Marks a period starting on the day the calendar has selected, then rebuilds the calendar. */
    suspend fun updateSysarioByCalendar(calendar: Calendar) {
        saveSysarioStartDate(calendar.date, null)
        CalendarRepository.refresh()
    }

    /**
     * The days of one cycle, from its first period day to endDate: 1 a period day, 6 a fertile day, 7 the
     * ovulation day (before the period that nextDates starts), 0 any other day.
     */
    fun buildCycles(periodDates: List<String>, endDate: String, nextDates: List<String>): List<SysarioDayStatus> {
        val (ovulation, easy) = getCycleInfo(periodDates, nextDates)
        val today = today()
        val days = mutableListOf<SysarioDayStatus>()
        var date = periodDates.first()
        while (daysBetween(date, endDate) <= 0) {
            val type = when {
                date in periodDates -> 1
                date == ovulation -> 7
                easy?.contains(date) == true -> 6
                else -> 0
            }
            days.add(SysarioDayStatus(type, date, date == today))
            date = addDays(date, 1)
        }
        return days
    }
}
