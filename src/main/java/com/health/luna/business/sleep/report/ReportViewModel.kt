/*
 * Loads a week's or a month's stored nights on the IO dispatcher and groups them by the calendar
 * day on which each night ended. For each day it builds a list of night summaries and one sound
 * summary. loadWeekData and loadMonthData differ only in which LiveData pair receives the result,
 * and loadWeekData also records its bounds. Inside load, night() reads each night's classify
 * events and sound() reads the day's volume samples and snoring clips. Results are posted from the
 * background thread, and sleepEntityList is written just before the post.
 */
package com.health.luna.business.sleep.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.observer.ReportDbEntity
import app.observer.ReportSleepEntity
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepClassifyEventEntity
import com.health.luna.db.table.SleepEntity
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The nights of a week or a month for the sleep report charts: per day, the nights that ended on
 * it (durations, efficiency, score) and their sound levels and snoring time.
 */
class ReportViewModel : BaseViewModel() {

    /**
     * Week and month results go to separate LiveData, so a month load never replaces what the week
     * chart observes.
     */
    class UiState {
        // The days' nights, and whether older and newer nights exist.
        val weekSleepLiveData = MutableLiveData<Triple<List<List<ReportSleepEntity>>, Boolean, Boolean>>()
        /**
         * Holds one sound summary per day of the range, in the same order as the days in
         * weekSleepLiveData.
         */
        val weekAverageLiveData = MutableLiveData<List<ReportDbEntity>?>()
        val monthSleepLiveData = MutableLiveData<Triple<List<List<ReportSleepEntity>>, Boolean, Boolean>>()
        val monthAverageLiveData = MutableLiveData<List<ReportDbEntity>?>()
    }

    val uiState = UiState()
    // The report shows no sample nights; these stay false.
    var isWeekSample = false
    var isMonthSample = false
    /**
     * Set only by loadWeekData, to its start and end arguments.
     */
    var weekStartMillis = 0L
    var latestSleepMillis = 0L
    var startTime = 0L
    var endTime = 0L
    // Null until a period has been loaded.
    var sleepEntityList: List<List<ReportSleepEntity>>? = null

    /**
     * Returns an empty list until the first load finishes, so callers need no null check.
     */
    fun getSleepEntitys(): List<List<ReportSleepEntity>> = sleepEntityList.orEmpty()

    /**
     * start and end are epoch millis, and end is inclusive: a day starting exactly at end still
     * gets an entry.
     */
    fun loadWeekData(start: Long, end: Long) {
        weekStartMillis = start
        latestSleepMillis = end
        load(start, end, uiState.weekSleepLiveData, uiState.weekAverageLiveData)
    }

    /**
     * Unlike loadWeekData, this leaves weekStartMillis and latestSleepMillis unchanged.
     */
    fun loadMonthData(start: Long, end: Long) {
        load(start, end, uiState.monthSleepLiveData, uiState.monthAverageLiveData)
    }

    private fun load(
        start: Long,
        end: Long,
        sleepLiveData: MutableLiveData<Triple<List<List<ReportSleepEntity>>, Boolean, Boolean>>,
        averageLiveData: MutableLiveData<List<ReportDbEntity>?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = SQLDatabase.getInstance().sleepDao
            // Fetches the nights once for the whole range, and each day below filters this list in
            // memory instead of querying again.
            val nights = dao.queryLatestSleepDataByEndTime(start, end + 1, Int.MAX_VALUE)
            val days = ArrayList<List<ReportSleepEntity>>()
            val sounds = ArrayList<ReportDbEntity>()
            // Each day covers the span from dayStart up to the same clock time one calendar day
            // later, so start should be a midnight. For example, Monday 00:00 to Sunday 23:59
            // gives seven days.
            val day = Calendar.getInstance().apply { timeInMillis = start }
            while (day.timeInMillis <= end) {
                val dayStart = day.timeInMillis
                // Adding a calendar day rather than a fixed number of milliseconds keeps day
                // boundaries at local midnight when a day is 23 or 25 hours long.
                day.add(Calendar.DAY_OF_MONTH, 1)
                // A night belongs to the day it ended, so 23:00 Monday to 07:00 Tuesday counts for
                // Tuesday. A day's nights are ordered by start time.
                val dayNights = nights.filter { it.endTime >= dayStart && it.endTime < day.timeInMillis }.sortedBy { it.startTime }
                val cal = Calendar.getInstance().apply { timeInMillis = dayStart }
                val dayOfWeek = cal[Calendar.DAY_OF_WEEK]
                val dayOfMonth = cal[Calendar.DAY_OF_MONTH]
                // A day without nights still adds one isEmpty placeholder to both lists, so each
                // list always has exactly one element per day.
                if (dayNights.isEmpty()) {
                    days.add(listOf(ReportSleepEntity(dayOfWeek = dayOfWeek, dayOfMonth = dayOfMonth, isEmpty = true)))
                    sounds.add(ReportDbEntity(dayOfWeek, dayOfMonth))
                } else {
                    days.add(dayNights.map { night(it, dayOfWeek, dayOfMonth) })
                    sounds.add(sound(dayNights, dayOfWeek, dayOfMonth))
                }
            }
            // Until this line runs, getSleepEntitys still returns the previous period.
            sleepEntityList = days
            // hasPrev and hasNext tell the page whether stepping to an older or newer period would
            // find any night.
            val hasPrev = dao.hasPrevCount(start) > 0
            val hasNext = dao.hasNextCount(end) > 0
            // postValue is required here because this code runs off the main thread.
            sleepLiveData.postValue(Triple(days, hasPrev, hasNext))
            averageLiveData.postValue(sounds)
        }
    }

    /**
     * Builds one night's summary. Durations, sleep-in time and efficiency are derived by
     * SleepClassifyEventEntity from the night's classify events, measured against its start and
     * end.
     */
    private suspend fun night(sleep: SleepEntity, dayOfWeek: Int, dayOfMonth: Int): ReportSleepEntity {
        val events = SQLDatabase.getInstance().sleepDao.querySleepClassifyEvent(sleep.id)
        // The score is the nights' mean sleep confidence.
        val score = if (events.isEmpty()) 0 else events.sumOf { it.confidence } / events.size
        return ReportSleepEntity(
            sleepId = sleep.id,
            dayOfWeek = dayOfWeek,
            dayOfMonth = dayOfMonth,
            sleepStartTime = sleep.startTime,
            sleepEndTime = sleep.endTime,
            inBedDuration = sleep.endTime - sleep.startTime,
            sleepDuration = SleepClassifyEventEntity.getActualSleepDuration(events, sleep.startTime),
            sleepInTime = SleepClassifyEventEntity.getSleepInTime(events, sleep.startTime),
            sleepEfficiency = SleepClassifyEventEntity.getSleepEfficiency(events, sleep.startTime, sleep.endTime),
            score = score
        )
    }

    /** The mean sound level of the day's nights, and the length and mean level of their snoring clips. */
    private suspend fun sound(nights: List<SleepEntity>, dayOfWeek: Int, dayOfMonth: Int): ReportDbEntity {
        val soundDao = SQLDatabase.getInstance().sleepSoundDao
        // Volume samples of all the day's nights are pooled, so a longer night weighs more in
        // averageDb.
        val volumes = nights.flatMap { soundDao.querySleepSoundVolumeBySleepId(it.id) }
        var snoreDuration = 0L
        val snoreVolumes = ArrayList<Int>()
        for (night in nights) {
            // The files returned here are counted as snoring clips, and a null result counts as
            // none.
            val files = soundDao.querySleepSoundFileWithSoundType(night.id, 1, true).orEmpty()
            for (file in files) {
                // A file without an id is queried with 0.
                val fileVolumes = soundDao.querySleepSoundVolume(file.id ?: 0L)
                // A clip's length is its last sample time minus its first, so samples at 1000 and
                // 4000 add 3000. A clip with fewer than two samples adds no time, but its samples
                // still count toward snoreDb.
                if (fileVolumes.size >= 2) snoreDuration += fileVolumes.last().time - fileVolumes.first().time
                snoreVolumes.addAll(fileVolumes.map { it.volume })
            }
        }
        return ReportDbEntity(
            dayOfWeek = dayOfWeek,
            dayOfMonth = dayOfMonth,
            isEmpty = false,
            sleepStartTime = nights.first().startTime,
            sleepEndTime = nights.last().endTime,
            averageDb = if (volumes.isEmpty()) 0 else volumes.sumOf { it.volume } / volumes.size,
            snoreDuration = snoreDuration,
            snoreDb = if (snoreVolumes.isEmpty()) 0 else snoreVolumes.sum() / snoreVolumes.size
        )
    }
}
