/*
 * Loads the stored weight records on the IO dispatcher and publishes them, paired with a flag,
 * through the holder's LiveData. When the query returns null or no rows, four generated entries
 * replace the result and the flag is true, so an observer can tell sample data from real records.
 * Observers read uiState.weightLiveData, and loadWeightFromDb must be called to fill it.
 */
package com.health.luna.ui.weight.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.WeightEntity
import com.health.luna.ui.base.BaseViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.time.TimeUtils
import util.DateUtils

class WeightReportViewModel : BaseViewModel() {
    /**
     * Created on first access; it holds the single LiveData that the screen observes.
     */
    val uiState by lazy { WeightLiveDataHolder() }

    fun loadWeightFromDb() {
        viewModelScope.launch(Dispatchers.IO) {
            var weightList = SQLDatabase.getInstance().getWeightDao().queryWeightASC()
            // Computed before the list is replaced, so it reports whether the database returned
            // any rows, not whether the posted list is empty.
            val isEmpty = weightList.isNullOrEmpty()
            if (isEmpty) {
                val mockList = mutableListOf<WeightEntity>()
                // nowStr keeps the time of day, so the first sample's date string includes hours
                // while the later samples hold only the day.
                val nowStr = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                mockList.add(
                    WeightEntity(
                        time = DateUtils.parseTimeMillis(nowStr,"yyyy-MM-dd"),
                        date = nowStr,
                        addTime = TimeUtils.currentTimeMillis(),
                        weight = 66f
                    )
                )
                val calendar = Calendar.getInstance().apply { timeInMillis = TimeUtils.currentTimeMillis() }
                // Offsets build up on the same calendar, so the sample entries fall 70, 120 and
                // 140 days before now, with weights 90, 60 and 75.
                calendar.add(Calendar.DAY_OF_YEAR, -70)
                var dayStr = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                mockList.add(
                    WeightEntity(
                        time = DateUtils.parseTimeMillis(dayStr,"yyyy-MM-dd"),
                        date = dayStr,
                        addTime = TimeUtils.currentTimeMillis(),
                        weight = 90f
                    )
                )
                calendar.add(Calendar.DAY_OF_YEAR, -50)
                dayStr = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                mockList.add(
                    WeightEntity(
                        time = DateUtils.parseTimeMillis(dayStr,"yyyy-MM-dd"),
                        date = dayStr,
                        addTime = TimeUtils.currentTimeMillis(),
                        weight = 60f
                    )
                )
                calendar.add(Calendar.DAY_OF_YEAR, -20)
                dayStr = DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd")
                mockList.add(
                    WeightEntity(
                        time = DateUtils.parseTimeMillis(dayStr,"yyyy-MM-dd"),
                        date = dayStr,
                        addTime = TimeUtils.currentTimeMillis(),
                        weight = 75f
                    )
                )
                weightList=mockList
            } else if (DateUtils.isToday(weightList.last().time)) {
                // today's latest weight is read but not used further
                weightList.last().weight
            }
            // postValue hands the pair to the main thread; first is the list, and second is true
            // only when the list is the generated sample.
            uiState.weightLiveData.postValue(weightList to isEmpty)
        }
    }

    class WeightLiveDataHolder {
        val weightLiveData = MutableLiveData<Pair<List<WeightEntity>, Boolean>>()
    }
}
