/*
 * Saves one workday medicine through the treatments DAO, with its drug info and two daily dose
 * times. It reads it back as the only treatment and checks both times and which days it counts as
 * not out of date.
 */
package com.health.luna.db.table

import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TreatmentsDaoTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    /**
     * Gives the milliseconds for 9:00 local time on the given day. The month is 1-based here and
     * lowered for Calendar's 0-based months, and clear() drops the current seconds and
     * milliseconds.
     */
    private fun at(year: Int, month: Int, day: Int) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 9, 0) }.timeInMillis

    @Test
    fun medicineWithTwoDoseTimesIsListed() = runBlocking(Dispatchers.IO) {
        val dao = SQLDatabase.getInstance().getTreatmentsDao()
        val treatment = TreatmentEntity("Iron", 1L, at(2026, 1, 1), at(2026, 1, 31), Frequency.WORKDAY, ColorStyle.STYLE_1)
        // The dose times are milliseconds after midnight, at 8 and 20 hours.
        val times = listOf(MedicationTimeEntity(0, 8 * 3600_000L, true), MedicationTimeEntity(0, 20 * 3600_000L, true))
        dao.insertOrUpdate(arrayOf(TreatmentsWithAll(treatment, listOf(MedicationInfoEntity(0, "Iron", 30f, 1f, "pill")), times)))

        val listed = dao.query().single()
        assertEquals("Iron", listed.treatment.name)
        // The times are sorted because the order in which the DAO returns them is not part of the
        // check.
        assertEquals(listOf(8 * 3600_000L, 20 * 3600_000L), listed.medicationTimeList.map { it.time }.sorted())
        // a workday treatment is due on Friday 2026-01-09, not on Saturday 2026-01-10
        assertTrue(listed.isNotOutOfDate(at(2026, 1, 9)))
        assertFalse(listed.isNotOutOfDate(at(2026, 1, 10)))
    }
}
