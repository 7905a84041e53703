package com.health.luna.db.table

import com.health.luna.db.SQLDatabase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How ending a night keeps or drops it (SleepDao.deleteOrUpdateSleepEntity, from recordEnd). */
@RunWith(RobolectricTestRunner::class)
class SleepDaoTest {
    private val dao get() = SQLDatabase.getInstance().sleepDao

    @Before
    fun clear() = SQLDatabase.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM SleepEntity")

    private fun night(events: Int): Long = runBlocking {
        val id = dao.insetSleepEntityWithLimit(arrayOf(SleepEntity(1_000L, 0L, true))).first()
        if (events > 0) dao.insertOrUpdateSleepClassifyEvent(Array(events) { SleepClassifyEventEntity(id, 60 + 20 * it, 1, 2_000L + it, 1) })
        id
    }

    @Test
    fun endingANight() = runBlocking {
        // Discarded by the user: the night and its events go.
        val cancelled = night(2)
        dao.deleteOrUpdateSleepEntity(cancelled, 9_000L, updateEntity = false, isShort = false)
        assertNull(dao.queryById(cancelled))
        assertEquals(0, dao.count(cancelled))
        // A long night that activity recognition never classified is dropped.
        val unseen = night(0)
        dao.deleteOrUpdateSleepEntity(unseen, 9_000L, updateEntity = true, isShort = false)
        assertNull(dao.queryById(unseen))
        // A short sleep kept by the user stays, marked short, with its end.
        val nap = night(0)
        dao.deleteOrUpdateSleepEntity(nap, 5_000L, updateEntity = false, isShort = true)
        val napRow = dao.queryById(nap)!!
        assertTrue(napRow.isShort && !napRow.isEmptyEvent && napRow.endTime == 5_000L)
        // A classified night is ended and scored by its events' mean confidence (60, 80 -> 70).
        val full = night(2)
        dao.deleteOrUpdateSleepEntity(full, 9_000L, updateEntity = true, isShort = false)
        val fullRow = dao.queryById(full)!!
        assertTrue(!fullRow.isShort && !fullRow.isEmptyEvent && fullRow.endTime == 9_000L)
        assertEquals(70, MMKV.defaultMMKV().decodeInt("sleep_last_sleep_score"))
        assertEquals(8_000L, MMKV.defaultMMKV().decodeLong("sleep_last_sleep_duration"))
    }
}
