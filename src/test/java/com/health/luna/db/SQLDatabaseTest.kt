/*
 * Opens the app's shared database under Robolectric and checks that a row written through its DAO
 * can be read back.
 */
package com.health.luna.db

import com.health.luna.db.table.SysarioEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SQLDatabaseTest {
    @Test
    fun opensFromTheAppAndKeepsARow() = runBlocking {
        val dao = SQLDatabase.getInstance().sysarioDao
        dao.insertOrUpdateSysarioEntity(SysarioEntity(time = 1L, date = "2024-03-01", addTime = 1L, currentCycleEnd = 0))
        // The row is looked up by its date string, and its time field shows it is the same row.
        assertEquals(1L, dao.querySysarioByDate("2024-03-01")?.time)
    }
}
