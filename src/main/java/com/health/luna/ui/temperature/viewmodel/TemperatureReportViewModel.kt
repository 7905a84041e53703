/*
 * Loads stored temperature readings for a report screen and publishes them, plus one chart entry
 * per calendar day, through the two LiveData fields in UiState. loadTemperatureFromDb is the entry
 * point. With no stored rows, it builds a seven-day sample set and its chart inline. Otherwise, it
 * posts the real rows and builds the chart on the IO dispatcher through
 * getTemperatureChartEntityList. That builder walks day by day up to today, carries the last known
 * temperature over gaps and tags each day with a period status derived from SysarioRepository
 * data. latestTemperature is set as a side effect of each load and is not published through
 * LiveData.
 */
package com.health.luna.ui.temperature.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.temperature.TemperatureChartEntity
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TemperatureEntity
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.base.BaseViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils

class TemperatureReportViewModel : BaseViewModel() {

    /**
     * Holds the reading treated as current. It is 36.5 for sample data; for real data it is the
     * newest row's temperature if that row is dated today, else 0. It is written inside the
     * coroutine, so it is only meaningful once a load has finished.
     */
    var latestTemperature = 0f

    val ui: UiState by lazy { UiState() }

    class UiState {
        /**
         * The Boolean is true when the list is generated sample data rather than stored rows.
         */
        val entitiesLiveData = MutableLiveData<Pair<List<TemperatureEntity>, Boolean>>()
        /**
         * Chart points ordered oldest first, with one point per calendar day.
         */
        val chartLiveData = MutableLiveData<List<TemperatureChartEntity>?>()
    }

    /**
     * 创建一个模拟体温数据（前一天）
     */
    private fun createEntity(calendar: Calendar, temperature: Float): TemperatureEntity {
        // The caller's calendar is moved back before formatting and stays moved, so repeated calls
        // on one calendar give consecutive earlier days.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val sdSecond = DateUtils.formatDateWithPattern(calendar.timeInMillis, "yyyy-MM-dd HH:mm:ss")
        // date keeps the full timestamp while time is parsed with a date-only pattern; addTime is
        // the real creation time, not the simulated day.
        return TemperatureEntity(
            time = DateUtils.parseTimeMillis(sdSecond, "yyyy-MM-dd"),
            date = sdSecond,
            addTime = TimeUtils.currentTimeMillis(),
            temperature = temperature,
        )
    }

    /**
     * Results arrive asynchronously through postValue, so observers must be attached to ui;
     * nothing is returned.
     */
    fun loadTemperatureFromDb() {
        uiLoadingChange.showDialog.value = ""
        viewModelScope.launch(Dispatchers.Main) {

            val temperDao = SQLDatabase.getInstance().getTemperatureDao()

            // The real branch relies on ascending order: last() is treated as the newest reading,
            // and the chart builder starts its walk from first().
            var entities = temperDao.queryTemperatureASC()
            var isSimulate = false
            // Null and empty both take the sample path, and nothing is written back to the
            // database.
            if (entities.isNullOrEmpty()) {
                val offsetList = ArrayList<TemperatureEntity>()

                // 添加一条默认数据，实时体温为36.5
                val sdSecond = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                // Today's sample point goes in at index 0, so offsetList runs newest first.
                val item = TemperatureEntity(
                    date = sdSecond,
                    time = DateUtils.parseTimeMillis(sdSecond, "yyyy-MM-dd HH:mm:ss"),
                    addTime = TimeUtils.currentTimeMillis(),
                    temperature = 36.5f,
                )
                offsetList.add(item)

                // 创建一个一周的模拟数据
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = TimeUtils.currentTimeMillis()
                }
                // These six calls share one calendar, so the entries fall one through six days
                // before now, in that order.
                offsetList.add(createEntity(calendar, 36.4f))
                offsetList.add(createEntity(calendar, 36.9f))
                offsetList.add(createEntity(calendar, 36.5f))
                offsetList.add(createEntity(calendar, 36.6f))
                offsetList.add(createEntity(calendar, 36.8f))
                offsetList.add(createEntity(calendar, 36.5f))

                // Indices 0 to 3 (today back to three days ago) get status 0, and indices 4 to 6
                // get 3. After reversed() the chart runs oldest first, so its first three days
                // show status 3 and its last four show 0.
                val chartList = offsetList.mapIndexed { index, item ->
                    val sysarioStatus = if (index < 4) 0 else 3
                    val symbol = AppSettings
                    val displayValue = AppSettings.getDisplayWeight(item.temperature)
                    TemperatureChartEntity(
                        date = item.validDate,
                        realitySysarioStatus = sysarioStatus,
                        chartSysarioStatus = sysarioStatus,
                        hasTemperature = true,
                        temperature = displayValue,
                        temperatureUnit = symbol.formatTemperature(item.temperature),
                    )
                }.reversed().toMutableList()

                entities = offsetList

                // entities is newest first here, unlike the stored rows, which is why first()
                // picks today's 36.5 rather than the oldest sample.
                latestTemperature = entities.first().temperature!!

                isSimulate = true

                ui.entitiesLiveData.postValue(Pair(entities, isSimulate))
                ui.chartLiveData.postValue(chartList)
            } else {
                // The list is posted before the chart is built, so observers see the rows before
                // the chart arrives.
                ui.entitiesLiveData.postValue(Pair(entities, isSimulate))

                // 获取最后个实时体温
                val last = entities.last()
                var last1 = 0f
                // For example, if the newest row is from yesterday, latestTemperature becomes 0
                // even though readings exist.
                if (DateUtils.isToday(last.time) && last.temperature != null) {
                    last1 = last.temperature!!
                }
                latestTemperature = last1

                // 生成图表列表
                val entities1 = entities!!.toList()
                // The builder filters the whole list once per day, so it runs off the main thread.
                val chartList = withContext(Dispatchers.IO) {
                    getTemperatureChartEntityList(entities1)
                }
                ui.chartLiveData.postValue(chartList)
            }
        }
    }


    /**
     * 生成从第一条记录到今天每一天的体温图表数据，并标注经期状态
     */
    private suspend fun getTemperatureChartEntityList(temperatures: List<TemperatureEntity>): ArrayList<TemperatureChartEntity> {
        // Accumulates the result. Each later day reads put.lastOrNull() to carry forward the
        // previous day's temperature and chart status.
        val put = ArrayList<TemperatureChartEntity>()

        val nowTime = TimeUtils.currentTimeMillis()

        val startTime = ArrayList<String>()

        var periods: List<List<String>>?
        var startDates: List<String>?
        SysarioRepository.loadSysarioPeriods(null, null).let {
            // first holds period start dates and second holds period date lists. Each period list
            // is read with its first element as the start day and its last as the end day.
            startDates = it.first
            periods = it.second
        }

        // 没有经期数据时，只根据体温记录生成
        if (startDates == null || periods == null) {
            // An empty temperature list returns an empty chart.
            if (temperatures.isNotEmpty()) {
                var startDate = DateUtils.parseLocalDate(temperatures.first().validDate)
                // Tomorrow is the exclusive bound, so today is included.
                val endDateAgo = LocalDate.now().plusDays(1)
                // The walk starts at the first record's date, so this default only shows while
                // records carry null temperatures.
                var lastTemperature = 36.5f
                while (startDate.isBefore(endDateAgo)) {
                    val day = startDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    // Trace: readings of 36.4 on day 1 and 36.8 on day 3, with today as day 4,
                    // give day 1 at 36.4 (measured), day 2 at 36.4 (carried), day 3 at 36.8
                    // (measured) and day 4 at 36.8 (carried).
                    val otherList = temperatures.filter { it.validDate == day }
                    var isToday = false
                    if (otherList.isNotEmpty()) {
                        val temperature = otherList.first().temperature
                        if (temperature != null) {
                            lastTemperature = temperature
                        }
                        // A day with a record counts as measured even when that record's
                        // temperature is null; the carried value is shown then.
                        isToday = true
                    }
                    put.add(
                        TemperatureChartEntity(
                            date = day,
                            realitySysarioStatus = 0,
                            chartSysarioStatus = 0,
                            hasTemperature = isToday,
                            temperature = AppSettings.getDisplayWeight(lastTemperature),
                            temperatureUnit = AppSettings.formatTemperature(
                                lastTemperature
                            )
                        )
                    )
                    startDate = startDate.plusDays(1)
                }
            }

            return put
        }

        startTime.addAll(startDates!!)

        val periodDatas = ArrayList<List<String>>()
        periodDatas.addAll(periods!!)

        // With sysario data, the walk starts at the first start date, not the first temperature
        // record, so earlier readings are not charted. startDates must be non-empty here; first()
        // throws on an empty list.
        var startDate = DateUtils.parseLocalDate(startTime.first())
        val endDateAgo = LocalDate.now().plusDays(1)

        while (startDate.isBefore(endDateAgo)) {
            val day = startDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

            // 这天的体温数据，没有则沿用前一天的值，默认36.5度
            val tempData = temperatures.filter { it.validDate == day }
            // The previous entry's temperature is already a display value, so it is reused as is;
            // only a fresh reading goes through getDisplayWeight.
            val last = put.lastOrNull()
            var lastTemper = if (last != null) {
                last.temperature
            } else {
                AppSettings.getDisplayWeight(36.5f)
            }
            var isToday = false
            if (tempData.isNotEmpty()) {
                // If several rows share the day, only the first is charted.
                lastTemper = AppSettings.getDisplayWeight(tempData.first().temperature)
                isToday = true
            }

            // 包含当天的经期
            val periodToDay = ArrayList<List<String>>()
            // A period contains the day when the day lies between the period's first and last
            // dates, both inclusive.
            periods!!.forEach { period ->
                val dateAgo = DateUtils.parseLocalDate(period.last())
                val periodStart = DateUtils.parseLocalDate(period.first())
                if (startDate >= periodStart && startDate <= dateAgo) {
                    periodToDay.add(period)
                }
            }

            var sysarioPrevious: List<String>? = null
            var sysarioCurrent: List<String>? = null
            var sysarioAfter: List<String>? = null
            var sysarioStatus = 0
            var item: TemperatureChartEntity
            if (periodToDay.isNotEmpty()) {
                // Only the first containing period decides. A period with several dates marks the
                // day 1 on both status fields.
                item = if (periodToDay.first().size > 1) {
                    sysarioStatus = 1;
                    TemperatureChartEntity(
                        date = day,
                        realitySysarioStatus = sysarioStatus,
                        chartSysarioStatus = sysarioStatus,
                        hasTemperature = isToday,
                        temperature = lastTemper,
                        temperatureUnit = "${lastTemper}${
                            AppSettings.getTemperatureSymbol()
                        }"
                    )
                } else {
                    // 可能处于多种状态，预测、延迟或正常
                    sysarioStatus = 1
                    // A one-date period still sets realitySysarioStatus to 1, but copies the
                    // previous day's chart status so the drawn band continues. On the walk's first
                    // day this is 0.
                    var chartSysarioStatus = 0
                    if (last != null) {
                        chartSysarioStatus = last.chartSysarioStatus
                    }
                    TemperatureChartEntity(
                        date = day,
                        realitySysarioStatus = sysarioStatus,
                        chartSysarioStatus = chartSysarioStatus,
                        hasTemperature = isToday,
                        temperature = lastTemper,
                        temperatureUnit = "${lastTemper}${
                            AppSettings.getTemperatureSymbol()
                        }"
                    )
                }
            } else {
                // 不在经期内
                for (index in periods!!.indices) {
                    // For every period but the last, the gap runs from its start up to, but not
                    // including, the next period's start.
                    if (index < periods!!.size - 1) {
                        val menseItem = periods!![index]
                        val menseStart = DateUtils.parseLocalDate(menseItem.first())
                        if (startDate >= menseStart && startDate < DateUtils.parseLocalDate(periods!![index + 1].first())) {
                            sysarioPrevious = menseItem
                            sysarioCurrent = periods!![index + 1]
                        }
                    } else {
                        // The loop doesn't break, so if ranges overlap, the last matching index
                        // wins.
                        val menseItem = periods!![index]
                        val menseStart = DateUtils.parseLocalDate(menseItem.first())
                        // the latest period's cycle runs until its predicted successor starts
                        if (startDate >= menseStart && startDate < DateUtils.parseLocalDate(SysarioRepository.getCycleDates(menseItem).first())) {
                            sysarioPrevious = menseItem
                            // getCycleDates is called a second time for the same list used in the
                            // test above.
                            sysarioCurrent = SysarioRepository.getCycleDates(menseItem)
                        }
                    }
                }

                // Days matching no gap fall here, such as days on or after the latest period's
                // predicted successor start.
                if (sysarioPrevious == null || sysarioCurrent == null) {
                    sysarioStatus = 0; // 没找到
                    item =
                        TemperatureChartEntity(
                            date = day,
                            realitySysarioStatus = sysarioStatus,
                            chartSysarioStatus = sysarioStatus,
                            hasTemperature = isToday,
                            temperature = lastTemper,
                            temperatureUnit = "${lastTemper}${
                                AppSettings.getTemperatureSymbol()
                            }"
                        )
                } else {
                    // 比较当前和之前的期间，判断最新期间当前状态
                    val sysarioSc =
                        SysarioRepository.getCycleInfo(sysarioPrevious!!, sysarioCurrent!!)
                    // This day gets sysarioStatus 2 but chartSysarioStatus 3, so the chart draws it
                    // like the days in the compared range.
                    if (day == sysarioSc.first) {
                        // 当天与比较结果的日期相同
                        sysarioStatus = 2
                        item =
                            TemperatureChartEntity(
                                date = day,
                                realitySysarioStatus = sysarioStatus,
                                chartSysarioStatus = 3,
                                hasTemperature = isToday,
                                temperature = lastTemper,
                                temperatureUnit = "${lastTemper}${
                                    AppSettings.getTemperatureSymbol()
                                }"
                            )
                    } else {
                        // 看当天是否在比较结果的期间内
                        sysarioAfter = sysarioSc.second
                        // A null or empty compared range leaves the day at status 0.
                        if (sysarioAfter.isNullOrEmpty()) {
                            sysarioStatus = 0
                            item =
                                TemperatureChartEntity(
                                    date = day,
                                    realitySysarioStatus = sysarioStatus,
                                    chartSysarioStatus = sysarioStatus,
                                    hasTemperature = isToday,
                                    temperature = lastTemper,
                                    temperatureUnit = "${lastTemper}${
                                        AppSettings.getTemperatureSymbol()
                                    }"
                                )
                        } else {
                            sysarioStatus = 0
                            // Both ends are inclusive. For example, a range from day 10 to day 14
                            // marks day 14 as 3 but day 15 as 0.
                            if (startDate >= DateUtils.parseLocalDate(sysarioAfter!!.first()
                                    ) && startDate <= DateUtils.parseLocalDate(sysarioAfter!!.last())
                            ) {
                                sysarioStatus = 3
                                item =
                                    TemperatureChartEntity(
                                        date = day,
                                        realitySysarioStatus = sysarioStatus,
                                        chartSysarioStatus = 3,
                                        hasTemperature = isToday,
                                        temperature = lastTemper,
                                        temperatureUnit = "${lastTemper}${
                                            AppSettings.getTemperatureSymbol()
                                        }"
                                    )
                            } else {
                                item =
                                    TemperatureChartEntity(
                                        date = day,
                                        realitySysarioStatus = sysarioStatus,
                                        chartSysarioStatus = sysarioStatus,
                                        hasTemperature = isToday,
                                        temperature = lastTemper,
                                        temperatureUnit = "${lastTemper}${
                                            AppSettings.getTemperatureSymbol()
                                        }"
                                    )
                            }
                        }
                    }
                }
            }

            // One entry is added per day, so the list length equals the number of days from the
            // first start date through today.
            put.add(item)
            startDate = startDate.plusDays(1)
        }

        return put
    }
}
