/*
 * Builds per-cycle chart rows from stored period ranges on a background coroutine and publishes
 * them through chartLiveData. Each range becomes one row whose cycle length runs to the next
 * range's start. A second pass then gives every row the shared average and maximum cycle length,
 * and the list is posted in reverse order.
 */
package com.health.luna.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.model.DataType
import com.health.luna.repository.SysarioRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.DateUtils

class CalendarChartModel : ViewModel() {
    val chartLiveData: MutableLiveData<List<ChartAndAdData>> = MutableLiveData()
    data class ChartData(
        val cycleDays: Int,
        val sysarioDays: Int,
        val startDate: String,
        val endDate: String,
        var avgDays: Int = 0,
        var maxCycleDays: Int = 0
    )

    /**
     * itemType is the enum ordinal, so the multi-type adapter picks a layout per DataType, and
     * reordering DataType constants changes the view types.
     */
    data class ChartAndAdData(val type : DataType, val chartData: ChartData) : MultiItemEntity{
        override val itemType: Int
            get() = type.ordinal
    }

    fun getChartData(){

        // Runs off the main thread, which is why results are sent with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.Default) {
            val dataList: MutableList<ChartAndAdData> = ArrayList()

            var totalCylceDays = 0
            var maxCycleDays = 0

            val (_, sysarioDates) = SysarioRepository.loadSysarioPeriods(null, null)

            // A null or empty result still posts an empty list, so observers are not left without
            // a value.
            if(sysarioDates.isNullOrEmpty()){
                chartLiveData.postValue(dataList)
                return@launch
            }
            sysarioDates.forEachIndexed { index, dateRange ->
                val endDateString = if (index == sysarioDates.size - 1) {
                    // The last range has no successor, so its end date is calculated
                    SysarioRepository.getCycleDates(dateRange)
                } else {
                    // Otherwise the cycle ends where the next range starts
                    sysarioDates[index + 1]
                }

                val daysBetween =
                    DateUtils.daysBetween(dateRange[0], endDateString[0]).toInt()
                totalCylceDays += daysBetween

                if (daysBetween > maxCycleDays) {
                    maxCycleDays = daysBetween
                }
                // sysarioDays is the count of dates held in the range, not a difference between
                // its first and last dates.
                val daysBetweenOtAYearChart = dateRange.size.toInt()
                dataList.add(
                    ChartAndAdData(
                        DataType.Data,
                        ChartData(daysBetween, daysBetweenOtAYearChart, dateRange[0], dateRange[dateRange.size - 1])
                    )
                )
            }

            // Truncates toward zero: three cycles totalling 85 days give 28.33, which is stored as
            // 28.
            val avgDays = (totalCylceDays.toFloat() / sysarioDates.size).toInt()

            // The average and maximum are known only after every range is walked, so this second
            // pass writes them into the ChartData objects already in the list.
            for ((viewType, chartAndAddData) in dataList) {
                if (viewType == DataType.Data) {
                    chartAndAddData.maxCycleDays = maxCycleDays
                    chartAndAddData.avgDays = avgDays
                }
            }

            // Newest cycles first
            chartLiveData.postValue(dataList.asReversed())
        }
    }
}
