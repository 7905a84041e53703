/*
 * Loads the cycle list from the repository on the view-model scope. It measures the previous cycle
 * and period against averages over recent cycles and stores the results in public fields. The
 * fields keep their defaults until the coroutine finishes, so callers should read latestDate, the
 * averages and the signed offsets only after ui.finished fires.
 */
package com.health.luna.ui.history.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import util.DateUtils

class SysarioCycleViewModel : BaseViewModel() {

    class CycleLiveData {
        val finished = MutableLiveData<Unit>()
    }

    val ui by lazy { CycleLiveData() }

    var latestDate: String = ""
    var avgCycleLength: Int = 0
    var avgPeriodLength: Int = 0

    var cycleOffset: String = ""
    var periodOffset: String = ""

    fun loadSysarioData() {
        viewModelScope.launch {
            val cycles = SysarioRepository.getSysarioList(true)
            if(cycles.isEmpty() || cycles.size < 2) return@launch
            val prevCycle = cycles[1]
            // The previous cycle's length is the day span between its first entry and the first
            // entry of the list's first cycle, so each cycle's first entry serves as its start.
            val prevCycleLength = SysarioRepository.daysBetween(cycles.first().first().date, prevCycle.first().date)
            // A cycle with a single entry counts as a one-day period.
            val prevPeriodLength = if(prevCycle.size <= 1) 1L else {
                SysarioRepository.countDays(prevCycle.last().date, prevCycle.first().date, true)
            }
            latestDate = DateUtils.formatDateSmart(prevCycle.first().date)
            val k = cycles.take(11) // average over the latest 11 cycles
            var totalCycles = 0L
            var totalPeriod = 0L
            // Each pair of neighbouring cycles gives one length, so k.size cycles give k.size - 1
            // lengths; with 11 cycles, 10 lengths are summed.
            for(i in 1 until k.size) {
                val curCycle = k[i]
                val preCycle = k[i - 1]
                val curCycleLength = SysarioRepository.daysBetween(preCycle.first().date, curCycle.first().date)
                totalCycles += curCycleLength
                val curPeriodLength = if(curCycle.size <= 1) 1L else {
                    SysarioRepository.countDays(curCycle.last().date, curCycle.first().date, true)
                }
                totalPeriod += curPeriodLength
            }
            // Integer division truncates, so a total of 287 over 10 lengths gives 28. The early
            // return guarantees at least two cycles, so the divisor is never zero.
            avgCycleLength = totalCycles.toInt() / (k.size - 1)
            avgPeriodLength = totalPeriod.toInt() / (k.size - 1)
            // update offset
            val lastCycle = k.last()
            DateUtils.formatDateSmart(lastCycle.first().date)
            var offset = (prevCycleLength - avgCycleLength).toInt()
            // For example, a previous cycle of 31 days against an average of 28 gives "+3", and
            // one of 26 days gives "-2".
            cycleOffset = if(offset == 0) "0" else if(offset < 0)"-${Math.abs(offset)}" else "+$offset"
            offset = (prevPeriodLength - avgPeriodLength).toInt()
            periodOffset = if(offset == 0) "0" else if(offset < 0)"-${Math.abs(offset)}" else "+$offset"

            // Posting null to a Unit LiveData only signals completion. setValue is allowed here
            // because viewModelScope runs on the main dispatcher by default.
            ui.finished.value = null
        }
    }

}
