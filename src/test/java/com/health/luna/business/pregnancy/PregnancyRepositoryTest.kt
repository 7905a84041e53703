/*
 * Checks PregnancyRepository's day arithmetic against the database, with all tables cleared before
 * each test. A pregnancy is saved by passing a start 100 days back to saveDueDate. day(n) names
 * the date n days after that start, so every expectation reads as an offset. The tests cover the
 * week query, the stage from getPregnancyPair, the derived due date, and isPregnantSince once a
 * birth end date is written back through the DAO.
 */
package com.health.luna.business.pregnancy

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PregnancyRepositoryTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    private val start = LocalDate.now().minusDays(100)
    private fun day(n: Long) = start.plusDays(n).toString()

    @Test
    fun weekDayAndStageCountFromTheFirstDay() = runBlocking {
        PregnancyRepository.saveDueDate(start.toString())
        val week = { n: Long -> runBlocking { PregnancyRepository.calPregnancyCurDayAndWeekQuery(date = day(n)) } }
        assertNull(week(-1))
        // The triple is week, day of the week and day count: day n gives week n/7+1, day n%7+1 and
        // count n+1. For example, n=13 gives 2, 7, 14 and n=14 starts week 3 at day 1.
        assertEquals(Triple(1, 1, 1), week(0))
        assertEquals(Triple(2, 7, 14), week(13))
        assertEquals(Triple(3, 1, 15), week(14))
        val pair = PregnancyRepository.getPregnancyPair(true)
        val stage = { n: Long -> runBlocking { PregnancyRepository.getPregnancyStage(day(n), pair) } }
        assertNull(stage(-1))
        // Day 90 is the last EARLY day and 91 the first MID. 189 is LATE, and so is day 300, past
        // the due date, while no birth is recorded.
        assertEquals(PregnancyRepository.PregnancyStage.EARLY, stage(90))
        assertEquals(PregnancyRepository.PregnancyStage.MID, stage(91))
        assertEquals(PregnancyRepository.PregnancyStage.LATE, stage(189))
        assertEquals(PregnancyRepository.PregnancyStage.LATE, stage(300))
        // the due date is 280 days on; a longer cycle moves it later
        assertEquals(day(280), pair.second!!.dueDate)
        // A 28-day count puts the due date 280 days from the start; a cycle length of 32 gives
        // 284, four days more.
        assertEquals(day(284), PregnancyRepository.calculatePreDate(32, start.toString()))
    }

    @Test
    fun aDayAfterTheBirthHasNoStage() = runBlocking {
        PregnancyRepository.saveDueDate(start.toString())
        val ended = PregnancyRepository.localPregnancy()!!.apply { state = PregnancyState.BIRTH; endDate = day(50) }
        SQLDatabase.getInstance().pregnancyDao.insertOrUpdatePregnancyEntity(arrayOf(ended))
        val pair = PregnancyRepository.getPregnancyPair(true)
        // With the birth ending it on day 50, that day still has a stage, but day 60 has none.
        assertEquals(PregnancyRepository.PregnancyStage.EARLY, PregnancyRepository.getPregnancyStage(day(50), pair))
        assertNull(PregnancyRepository.getPregnancyStage(day(60), pair))
    }

    @Test
    fun periodsCountAgainOnlyAfterThePregnancyEnded() = runBlocking {
        // With no pregnancy saved, any date gives true. After saving, day 99 gives false. After a
        // birth on day 50, day 50 still gives false and day 51 gives true.
        assertTrue(PregnancyRepository.isPregnantSince(day(0)))
        PregnancyRepository.saveDueDate(start.toString())
        assertFalse(PregnancyRepository.isPregnantSince(day(99)))
        val ended = PregnancyRepository.localPregnancy()!!.apply { state = PregnancyState.BIRTH; endDate = day(50) }
        SQLDatabase.getInstance().pregnancyDao.insertOrUpdatePregnancyEntity(arrayOf(ended))
        assertFalse(PregnancyRepository.isPregnantSince(day(50)))
        assertTrue(PregnancyRepository.isPregnantSince(day(51)))
        // a deleted pregnancy is gone from the current one
        PregnancyRepository.deletePregnancy(ended.id)
        assertNull(PregnancyRepository.localPregnancy())
    }
}
