/*
 * Saves two three-day periods and checks what SysarioHistoryViewModel publishes after loadData(0):
 * ui.cycles pairs an int with the saved periods' day rows, newest first, and ui.years pairs an int
 * with further data. The test drains the main looper until ui.cycles has a value, for up to 50
 * rounds 100 ms apart.
 */
package com.health.luna.ui.history

import android.os.Looper
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.history.viewmodel.SysarioHistoryViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SysarioHistoryViewModelTest {

    @Test
    fun historyListsSavedCycles() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            val day = { offset: Long -> LocalDate.now().plusDays(offset).toString() }
            // two periods of 3 days, 30 days apart
            SysarioRepository.saveSysarioDates((0L until 3L).map { day(it - 40) })
            SysarioRepository.saveSysarioDates((0L until 3L).map { day(it - 10) })
        }
        val model = SysarioHistoryViewModel()
        model.loadData(0)
        var cycles: Pair<Int, List<List<com.health.luna.db.table.SysarioEntity>>>? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            cycles = model.ui.cycles.value
            if (cycles != null) break
            Thread.sleep(100)
        }
        // newest cycle first, each with its three days
        assertEquals(0, cycles!!.first)
        assertEquals(listOf(3, 3), cycles.second.map { it.size })
        // The newest period, started 10 days ago, comes first.
        assertEquals(LocalDate.now().plusDays(-10).toString(), cycles.second.first().first().date)
        assertEquals(2, model.ui.years.value!!.first)
    }
}
