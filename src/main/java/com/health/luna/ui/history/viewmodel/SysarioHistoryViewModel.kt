/*
 * Loads cycles on the IO dispatcher and publishes them through LiveData in one of three modes.
 * Mode 0 caches the full list and also posts the distinct start years, while the other modes only
 * slice the cached or freshly loaded list. postValue is used throughout because the work runs off
 * the main thread.
 */
package com.health.luna.ui.history.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.time.TimeUtils
import com.health.luna.db.table.SysarioEntity
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.base.BaseViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SysarioHistoryViewModel : BaseViewModel() {

    class HistoryLiveData {
        val years = MutableLiveData<Pair<Int, List<Int>>>()
        val finished = MutableLiveData<Unit>()
        val cycles = MutableLiveData<Pair<Int, List<List<SysarioEntity>>>>()
    }

    val ui by lazy { HistoryLiveData() }

    private var cachedCycles : List<List<SysarioEntity>>? = null

    fun loadData(mode : Int = 0, year : Int? = null, reload : Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            if(reload) {
                cachedCycles = null
            }
            // Only mode 0 fills the cache. Before a mode 0 call, or after a reload, the repository
            // is queried again.
            var cycles = cachedCycles ?: SysarioRepository.getSysarioList(true)
            if(cycles == null || cycles.isEmpty()) {
                ui.finished.postValue(null)
                return@launch
            }
            if(mode == 0) {
                // 全部数据，需要预处理年份
                cachedCycles = cycles
                val cyclesYears = arrayListOf<Int>()
                // Years are collected in list order without duplicates, each taken from the
                // timestamp of a cycle's first entry.
                cycles.forEach {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = it.first().time
                    val year = calendar.get(Calendar.YEAR)
                    if(!cyclesYears.contains(year)) {
                        cyclesYears.add(year)
                    }
                }
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = TimeUtils.currentTimeMillis()
                val curYear = calendar.get(Calendar.YEAR)
                // The current year is dropped even when it is the only one, which leaves an empty
                // list.
                cyclesYears.removeIf { it == curYear }
                // first: number of cycles, second: years other than the current one
                ui.years.postValue(Pair(cycles.size, cyclesYears))
            }else if(mode == 1) {
                // Mode 1 reads year as a count of cycles from the front of the list, and keeps
                // three when it is null.
                cycles = cycles.take(year?:3).toMutableList()
            } else {
                // Other modes keep the cycles whose first entry's date string contains the year's
                // digits as text.
                cycles = cycles.filter { it.first().date.contains(year.toString()) }.toMutableList()
            }
            // The mode is sent along with the list so the observer can tell which request produced
            // it.
            ui.cycles.postValue(Pair(mode, cycles))
        }
    }
}
