/*
 * Checks the period arithmetic of SysarioRepository and the calendar marks CalendarRepository
 * builds from it, under Robolectric against the app's database. Each test sets the repository's
 * period length and cycle length, and sometimes the luteal length, then saves period dates as ISO
 * strings counted from today and reads back dates, stages or marks. These settings are shared
 * across tests, so each test sets the ones it depends on, and the @Before step empties every table
 * first.
 */
package com.health.luna.repository

import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.health.luna.repository.CalendarRepository.CalendarStatus
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SysarioRepositoryTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    /**
     * Today shifted by offset days, as yyyy-MM-dd: day(-20) is twenty days ago, so the tests hold
     * on whatever day they run.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).toString()

    @Test
    fun periodStartGivesNextPeriodAndFertileWindow() = runBlocking {
        // the guide saves a 5-day period that began 20 days ago, cycle 28 days
        SysarioRepository.sysarioDays = 5
        SysarioRepository.cycleDays = 28
        // Saves days -20 to -16.
        SysarioRepository.saveSysarioDates((0L until 5L).map { day(it - 20) })

        val dates = SysarioRepository.getSysarioDates()!!
        assertEquals(day(-20), dates.first())
        val next = SysarioRepository.getCycleDates(dates)
        // The next period starts 28 days after -20, at day 8, and lasts 5 days, to day 12.
        assertEquals(listOf(day(8), day(12)), listOf(next.first(), next.last()))
        val (ovulation, easy) = SysarioRepository.getCycleInfo(dates, next)
        // Ovulation falls 14 days before the next start: 8 - 14 = -6.
        assertEquals(day(-6), ovulation)
        // The fertile window runs from five days before ovulation to four days after: -11 to -2.
        assertEquals(listOf(day(-11), day(-2)), listOf(easy!!.first(), easy.last()))
        // today is past the fertile window: luteal phase, 8 days before the next period
        assertEquals(SysarioRepository.SysarioStage.LUTE to 8, SysarioRepository.getSysarioStage())
    }

    @Test
    fun stageFollowsTheDays() = runBlocking {
        SysarioRepository.sysarioDays = 5
        SysarioRepository.cycleDays = 28
        // With no saved dates the stage is NONE with a count of 0.
        assertEquals(SysarioRepository.SysarioStage.NONE to 0, SysarioRepository.getSysarioStage())
        SysarioRepository.saveSysarioDates(listOf(day(-1), day(0)))
        // A period saved for yesterday and today is in its second day.
        assertEquals(SysarioRepository.SysarioStage.SYSARIO to 2, SysarioRepository.getSysarioStage())
        SysarioRepository.saveSysarioStartDate(day(-30), listOf(day(-1), day(0)))
        // A start 30 days ago with a 28-day cycle was due two days ago; counting the due day
        // itself gives 3.
        assertEquals(SysarioRepository.SysarioStage.DELAY to 3, SysarioRepository.getSysarioStage())
    }

    /**
     * Waits for the refresh job, then drains the main looper so the map posted to calendarLiveData
     * is set, and returns a lookup from a day offset to that cell's statuses, null when the map
     * has no entry for the day.
     */
    private suspend fun calendarStatuses(): (Long) -> List<CalendarStatus?>? {
        CalendarRepository.refresh().join()
        shadowOf(Looper.getMainLooper()).idle()
        val map = CalendarRepository.calendarLiveData.value!!
        return { offset -> map[day(offset)]?.schemes?.map { CalendarRepository.getStatusByType(it.type) } }
    }

    @Test
    fun periodStartGivesCalendarDays() = runBlocking {
        SysarioRepository.sysarioDays = 5
        SysarioRepository.cycleDays = 28
        SysarioRepository.lutealLength = 14
        SysarioRepository.saveSysarioDates((0L until 5L).map { day(it - 20) })
        val status = calendarStatuses()
        // Day -16 is the last day of the saved period.
        assertEquals(listOf(CalendarStatus.SYSARIO), status(-16))
        assertEquals(listOf(CalendarStatus.EASY_PREGNANCY), status(-11))
        assertEquals(listOf(CalendarStatus.OVULATE), status(-6))
        // Today lies between the window's end (-2) and the next period (8), so it has an entry
        // with no marks.
        assertEquals(emptyList<CalendarStatus>(), status(0))
        assertEquals(listOf(CalendarStatus.FORECAST_SYSARIO), status(8))
        // 36 = 8 + 28: the forecast continues into the period after next.
        assertEquals(listOf(CalendarStatus.FORECAST_SYSARIO), status(36))
    }

    @Test
    fun latePeriodIsMarkedUpToToday() = runBlocking {
        SysarioRepository.sysarioDays = 5
        SysarioRepository.cycleDays = 28
        // A 5-day period that started 31 days ago was due at day -3.
        SysarioRepository.saveSysarioDates((0L until 5L).map { day(it - 31) })
        val status = calendarStatuses()
        // Each day from the due day through today is marked as late.
        assertEquals(listOf(CalendarStatus.DELAY_SYSARIO), status(-3))
        assertEquals(listOf(CalendarStatus.DELAY_SYSARIO), status(0))
        assertEquals(listOf(CalendarStatus.FORECAST_SYSARIO), status(28))
    }

    @Test
    fun historyCycleMarksPeriodFertileAndOvulationDays() {
        // The history cycle is built with a 14-day luteal length.
        SysarioRepository.lutealLength = 14
        // a 3-day period 40 days ago; the next one started 12 days ago, so the cycle ends the day before
        val days = SysarioRepository.buildCycles((0L until 3L).map { day(it - 40) }, day(-13), listOf(day(-12)))
        // Days -40 through -13 inclusive make 28 entries.
        assertEquals(28, days.size)
        assertEquals(listOf(1, 1, 1, 0), days.take(4).map { it.sysarioType })
        // The day 14 days before the next start (-12 - 14 = -26) carries type 7.
        assertEquals(7, days.first { it.date == day(-26) }.sysarioType)
        val fertile = days.filter { it.sysarioType == 6 }
        // The type-6 run spans -31 to -22, five days before -26 through four days after.
        assertEquals(listOf(day(-31), day(-22)), listOf(fertile.first().date, fertile.last().date))
    }
}
