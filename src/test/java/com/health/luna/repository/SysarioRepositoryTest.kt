package com.health.luna.repository

import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SysarioRepositoryTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    private fun day(offset: Long) = LocalDate.now().plusDays(offset).toString()

    @Test
    fun periodStartGivesNextPeriodAndFertileWindow() = runBlocking {
        // the guide saves a 5-day period that began 20 days ago, cycle 28 days
        SysarioRepository.sysarioDays = 5
        SysarioRepository.cycleDays = 28
        SysarioRepository.saveSysarioDates((0L until 5L).map { day(it - 20) })

        val dates = SysarioRepository.getSysarioDates()!!
        assertEquals(day(-20), dates.first())
        val next = SysarioRepository.getCycleDates(dates)
        assertEquals(listOf(day(8), day(12)), listOf(next.first(), next.last()))
        val (ovulation, easy) = SysarioRepository.getCycleInfo(dates, next)
        assertEquals(day(-6), ovulation)
        assertEquals(listOf(day(-11), day(-2)), listOf(easy!!.first(), easy.last()))
        // today is past the fertile window: luteal phase, 8 days before the next period
        assertEquals(SysarioRepository.SysarioStage.LUTE to 8, SysarioRepository.getSysarioStage())
    }

    @Test
    fun stageFollowsTheDays() = runBlocking {
        SysarioRepository.sysarioDays = 5
        SysarioRepository.cycleDays = 28
        assertEquals(SysarioRepository.SysarioStage.NONE to 0, SysarioRepository.getSysarioStage())
        SysarioRepository.saveSysarioDates(listOf(day(-1), day(0)))
        assertEquals(SysarioRepository.SysarioStage.SYSARIO to 2, SysarioRepository.getSysarioStage())
        SysarioRepository.saveSysarioStartDate(day(-30), listOf(day(-1), day(0)))
        assertEquals(SysarioRepository.SysarioStage.DELAY to 3, SysarioRepository.getSysarioStage())
    }
}
