/*
 * Saves three periods through SysarioRepository and checks the averages and the offsets that
 * SysarioCycleViewModel works out in loadSysarioData. The result arrives through ui.finished, so
 * the test observes it and drains the main looper, up to 50 times 100 ms apart, until it fires.
 */
package com.health.luna.ui.history

import android.os.Looper
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.history.viewmodel.SysarioCycleViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SysarioCycleViewModelTest {

    @Test
    fun analysisAveragesSavedCycles() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            val day = { offset: Long -> LocalDate.now().plusDays(offset).toString() }
            // periods of 5, 4 and 3 days starting 72, 40 and 10 days ago: cycles of 32 and 30 days
            SysarioRepository.saveSysarioDates((0L until 5L).map { day(it - 72) })
            SysarioRepository.saveSysarioDates((0L until 4L).map { day(it - 40) })
            SysarioRepository.saveSysarioDates((0L until 3L).map { day(it - 10) })
        }
        val model = SysarioCycleViewModel()
        var done = false
        model.ui.finished.observeForever { done = true }
        model.loadSysarioData()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done) break
            Thread.sleep(100)
        }
        // Cycles of 32 and 30 days average (32 + 30) / 2 = 31.
        assertEquals(31, model.avgCycleLength)
        // Periods of 5, 4 and 3 days average (5 + 4 + 3) / 3 = 4.
        assertEquals(4, model.avgPeriodLength)
        // the last finished cycle (30 days, 4-day period) against the averages
        assertEquals("-1", model.cycleOffset)
        // 30 - 31 = -1 and 4 - 4 = 0, given as strings.
        assertEquals("0", model.periodOffset)
    }
}
