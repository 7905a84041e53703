package com.health.luna.business.pregnancy

import app.time.TimeUtils
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.db.table.PregnancyState
import com.health.luna.repository.SysarioRepository
import com.tencent.mmkv.MMKV
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Pregnancy records: the newest PregnancyEntity is the current pregnancy. A pregnancy lasts 280 days from the
 * first day of the last period to the due date; weeks 1 to 13 are the early stage, 14 to 27 the middle one and
 * from week 28 on the late one. Deletes made by the user are soft (delStatus 2, synced later); deletes that the
 * sync confirms are hard. Dates are yyyy-MM-dd strings throughout.
 */
object PregnancyRepository {

    enum class PregnancyStage { EARLY, MID, LATE }

    /** How the pregnancy screens count its length: days left, or weeks and days. */
    enum class PregnancyDurStyle { DAY, WEEX }

    /** Days from the first day of the last period to the due date. */
    private const val PREGNANCY_DAYS = 280L
    private const val MID_START_DAY = 13 * 7L
    private const val LATE_START_DAY = 27 * 7L
    private const val KEY_DUR_STYLE = "key_pregnancy_dur_style"

    /** The stage dates of the current pregnancy (early, mid, late) and the pregnancy they are built from. */
    @Volatile
    private var cachedPair: Pair<Triple<List<String>, List<String>, List<String>>, PregnancyEntity?>? = null

    private fun dao() = SQLDatabase.getInstance().getPregnancyDao()

    private fun today(): String =
        Instant.ofEpochMilli(TimeUtils.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate().toString()

    private fun addDays(date: String, days: Long): String = LocalDate.parse(date).plusDays(days).toString()

    private fun toMillis(date: String): Long =
        LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    val durStyle: PregnancyDurStyle
        get() = PregnancyDurStyle.values().getOrNull(MMKV.defaultMMKV().decodeInt(KEY_DUR_STYLE, 0))
            ?: PregnancyDurStyle.DAY

    fun setDurStyle(style: PregnancyDurStyle) {
        MMKV.defaultMMKV().encode(KEY_DUR_STYLE, style.ordinal)
    }

    /** The newest pregnancy, or null. */
    suspend fun localPregnancy(): PregnancyEntity? = dao().queryNewestPregnancy()

    /** The dates of each stage of the current pregnancy (empty lists without one); cached until isRefresh. */
    suspend fun getPregnancyPair(isRefresh: Boolean = false): Pair<Triple<List<String>, List<String>, List<String>>, PregnancyEntity?> {
        cachedPair?.takeIf { !isRefresh }?.let { return it }
        val pregnancy = localPregnancy()
        val stages = if (pregnancy == null) {
            Triple(emptyList(), emptyList(), emptyList())
        } else {
            val start = LocalDate.parse(pregnancy.startDate)
            val end = LocalDate.parse(pregnancy.endDate ?: pregnancy.dueDate)
            val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { it.toString() }.toList()
            Triple(
                days.take(MID_START_DAY.toInt()),
                days.drop(MID_START_DAY.toInt()).take((LATE_START_DAY - MID_START_DAY).toInt()),
                days.drop(LATE_START_DAY.toInt())
            )
        }
        return (stages to pregnancy).also { cachedPair = it }
    }

    /** The stage the date falls in (a date past the due date stays LATE), or null outside the pregnancy. */
    suspend fun getPregnancyStage(
        date: String,
        pair: Pair<Triple<List<String>, List<String>, List<String>>, PregnancyEntity?>?
    ): PregnancyStage? {
        val (stages, pregnancy) = pair ?: getPregnancyPair()
        pregnancy ?: return null
        return when {
            date < pregnancy.startDate -> null
            pregnancy.endDate?.let { date > it } == true -> null
            date in stages.first -> PregnancyStage.EARLY
            date in stages.second -> PregnancyStage.MID
            else -> PregnancyStage.LATE
        }
    }

    /** Today's (week, day in week 1..7, total days) of the current pregnancy, or null. */
    suspend fun getPregnancyProgress(): Triple<Int, Int, Int>? = calPregnancyCurDayAndWeekQuery(date = today())

    /** Whole weeks and the days over: 17 days gives (2, 3). */
    fun getWeekAndDay(days: Int): Pair<Int, Int> = Pair(days / 7, days % 7)

    /**
     * True when the period recorded on date is not covered by a pregnancy: there is none, or the newest one
     * ended before that date.
     */
    suspend fun isPregnantSince(date: String): Boolean {
        val pregnancy = localPregnancy() ?: return true
        if (pregnancy.state == PregnancyState.ING || pregnancy.state == PregnancyState.UNKNOWN) return false
        return (pregnancy.endDate ?: pregnancy.dueDate) < date
    }

    /** The due date from the first day of the last period: 280 days, moved by how much the cycle differs from 28. */
    fun calculatePreDate(cycleLength: Int, startDate: String): String =
        addDays(startDate, PREGNANCY_DAYS + cycleLength - 28)

    /** The first day of the last period that gives this due date. */
    fun toPeriodKey(dueDate: String): String = addDays(dueDate, -PREGNANCY_DAYS)

    /** The start date to store: the period start picked with the due date, else the one the due date gives. */
    fun resolveSavedDate(dueDate: String, periodKey: String?): String = periodKey ?: toPeriodKey(dueDate)

    /** The due date a due-date screen opens on: the stored one when editing, else the one the last period gives. */
    suspend fun getDueDate(isEdit: Boolean): String {
        if (isEdit) localPregnancy()?.let { return it.dueDate }
        val lastStart = SysarioRepository.getSysarioDates()?.firstOrNull()
            ?.takeIf { it >= addDays(today(), -PREGNANCY_DAYS) } ?: today()
        return calculatePreDate(SysarioRepository.cycleDays, lastStart)
    }

    /** The due dates one may pick: from today to 280 days on (from the stored start when editing). */
    suspend fun getDueDateLimit(isEdit: Boolean): Pair<String, String> {
        val (first, last) = getFirstDateLimit(isEdit)
        return Pair(addDays(first, PREGNANCY_DAYS), addDays(last, PREGNANCY_DAYS))
    }

    /** The first days of the last period one may pick: the 280 days up to today (or the stored start when editing). */
    suspend fun getFirstDateLimit(isEdit: Boolean): Pair<String, String> {
        val today = today()
        var first = addDays(today, -PREGNANCY_DAYS)
        if (isEdit) localPregnancy()?.let { first = minOf(first, it.startDate) }
        return Pair(first, today)
    }

    /** The days an end of pregnancy (birth, loss) may be dated: from its start to today. */
    fun getDateRange(startDate: String): Pair<String, String> = Pair(startDate, maxOf(startDate, today()))

    /** Saves a new ongoing pregnancy that started on startDate. */
    suspend fun saveDueDate(startDate: String) {
        val dueDate = addDays(startDate, PREGNANCY_DAYS)
        val pregnancy = PregnancyEntity(
            startTime = toMillis(startDate), startDate = startDate, dueTime = toMillis(dueDate), dueDate = dueDate,
            state = PregnancyState.ING, addTime = TimeUtils.currentTimeMillis()
        )
        dao().insertOrUpdatePregnancyEntity(arrayOf(pregnancy))
        getPregnancyPair(true)
    }

    /** Deletes a pregnancy and its check-ups (kept as deleted until synced). */
    suspend fun deletePregnancy(id: Long) {
        dao().falseDelForPregnancyAndChecksById(id)
        getPregnancyPair(true)
    }

    /** As deletePregnancy, for several pregnancies. */
    suspend fun removeByIds(ids: List<Long>) {
        dao().falseDelForPregnancyAndChecksByIds(ids)
        getPregnancyPair(true)
    }

    /** Removes pregnancies for good once the server has them deleted. */
    suspend fun deletePregnancyByIds(ids: List<Long>) {
        if (ids.isEmpty()) return
        val dao = dao()
        ids.forEach { id -> dao.queryPrenatalCheckEntities(id)?.map { it.localId }?.let { dao.deletePrenatalCheckByIds(it) } }
        dao.deleteByIds(ids)
        getPregnancyPair(true)
    }

    /** Deletes one check-up (kept as deleted until synced). */
    suspend fun deletePregnancyCheck(localId: Long) = dao().falseDelPrenatalCheckById(localId)

    /** Deletes check-ups (kept as deleted until synced). */
    suspend fun removePregnancyChecks(localIds: List<Long>) = dao().falseDelPrenatalCheckByIds(localIds)

    /** The server lists no check-ups for the country: its stored check-ups go. */
    suspend fun handleEmptyServerChecks(country: String) = dao().falseDelPregnancyCheckByCountry(country)
}
