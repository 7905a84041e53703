/*
 * Keeps the record page's per-date edits in memory and writes them to the database in one batch.
 * getRecordData loads a date's record and sysario entry on an IO coroutine, preferring cached
 * copies over a database query, and posts them through UiState. The edit methods change the cached
 * entities for selectedDate, which getRecordData sets before it launches, and then call
 * checkCurrentBtnStatus. That method compares the cached entities with fresh database rows to
 * enable the add and delete buttons. saveAllDateData writes both the unsaved and the saved maps,
 * stores the units, rebuilds the calendar and posts refresh events.
 */
package com.health.luna.ui.record.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.DataRefreshEvent
import app.event.HeightChangedEvent
import app.event.RecordSavedEvent
import app.settings2.AppSettings
import app.time.TimeUtils
import app.ui.widget.UnitConverter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.haibin.calendarview.Calendar
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SysarioEntity
import com.health.luna.db.table.OvulationTestPaperInfo
import com.health.luna.db.table.PregnancyTestInfo
import com.health.luna.db.table.RecordEntity
import com.health.luna.db.table.SexualInfo
import com.health.luna.db.table.TemperatureEntity
import com.health.luna.db.table.WeightEntity
import com.health.luna.model.MyGoal
import com.health.luna.model.RecordUiInfo
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.RecordRepository
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import util.DateUtils

/**
 * Only getRecordData and saveAllDateData hold mapsMutex. The edit methods and
 * checkCurrentBtnStatus read and write the date maps without it.
 */
class RecordHomeViewModel : BaseViewModel() {

    /**
     * Per-date day flag passed into RecordUiInfo. updateDayStatus stores 0, 1 or 3, and
     * updateSysarioStatus overwrites it with the chosen flow level.
     */
    val flagsByDate = linkedMapOf<String, Int>()


    /**
     * Records created in this session by getOrCreateRecord and not yet in the database.
     * saveAllDateData inserts only those with content.
     */
    val recordsByDate: LinkedHashMap<String, RecordEntity> = linkedMapOf()

    /**
     * Records read from the database by getRecordData. saveAllDateData writes them back, or
     * deletes them by date when they are left without content.
     */
    val savedRecordsByDate: LinkedHashMap<String, RecordEntity> = linkedMapOf()


    /**
     * Sysario entries created this session. Like the record maps, a date is never in both this map
     * and savedSysarioByDate.
     */
    val sysarioByDate: LinkedHashMap<String, SysarioEntity> = linkedMapOf()

    /**
     * Weight/height and temperature units, read from AppSettings on a first load and written back
     * by saveAllDateData.
     */
    private var unit = 0
    private var unitToBe = 0

    /**
     * Sysario entries read from the database. updateSysarioStatus can set delStatus 2 on one, and
     * saveAllDateData writes every entry back.
     */
    val savedSysarioByDate: LinkedHashMap<String, SysarioEntity> = linkedMapOf()


    /**
     * Date the edit methods act on, in yyyy-MM-dd form as getOrCreateRecord and getOrCreateSysario
     * parse it.
     */
    var selectedDate = ""


    /**
     * Goal that picks the sysario branch and the day flag. Only resolveGoal assigns it.
     */
    var goal = 0
        private set

    /** The record page's edit mode: 0 when nothing is being edited. */
    var editMode = 0

    /** Guards the date maps while they are loaded and saved on IO threads. */
    private val mapsMutex = Mutex()
    /**
     * Runs the whole load under mapsMutex, so it never overlaps saveAllDateData or another load. A
     * first load rebuilds the month calendar and reads the units but leaves goal as it is. Later
     * loads use the given scheme and re-resolve the goal.
     */
    fun getRecordData(
        isFirstGet: Boolean = false, date: String, scheme: Calendar? = null,
        showProgressBar: Boolean = false, recordEnabled: Boolean = false
    ) {
        // Assigned before the coroutine starts, so edit calls made while the load runs already
        // target this date.
        selectedDate = date
        viewModelScope.launch(Dispatchers.IO) {
            mapsMutex.withLock {

            val sysario: SysarioEntity?
            var recordTag = false
            if (isFirstGet) {
                // The callback posts the calendar with true. updateSysarioStatus posts it with
                // false.
                CalendarRepository.getMonthDataToDb(refreshUi = true) {
                    ui.calendarMap.postValue(Pair(it, true))
                }
                updateDayStatus(date, CalendarRepository.calendarLiveData.value?.get(date))
                unit = AppSettings.weightHeightUnit
                unitToBe = AppSettings.temperatureUnit
            } else {
                updateDayStatus(date, scheme)
                // resolveGoal also stores the goal it returns, so the sysario branch below uses the
                // goal for this date. recordTag is true when that goal differs from the previous
                // one.
                recordTag = goal != resolveGoal(date)
            }
            //record数据

            val recordEntity = if (recordsByDate.containsKey(date)) {
                recordsByDate[date]
            } else if (savedRecordsByDate.containsKey(date)) {
                savedRecordsByDate[date]
            } else {
                // Only a date missing from both maps is queried. A found row gets tempCompany 0 on
                // its weight and temperature entities and is cached as saved, so changeByMetric
                // later passes 0 as both its first and third argument. A missing row caches
                // nothing.
                val queryRecord = RecordRepository.queryRecordWithOtherEntity(date)
                queryRecord?.let {
                    it.weightEntity?.tempCompany = 0
                    it.temperatureEntity?.tempCompany = 0
                    savedRecordsByDate[date] = it
                }
                queryRecord
            }


            //menses数据
            if (goal != MyGoal.PREGNANCY.goal) {
                // Same lookup order as the record, but it is skipped entirely under the pregnancy
                // goal, where the UI receives no sysario entry.
                sysario = if (sysarioByDate.containsKey(date)) {
                    sysarioByDate[date]
                } else if (savedSysarioByDate.containsKey(date)) {
                    savedSysarioByDate[date]
                } else {
                    val query = SQLDatabase.getInstance().getSysarioDao().querySysarioByDate(date)
                    query?.let {
                        savedSysarioByDate[date] = it
                    }
                    query
                }
            } else {
                sysario = null
            }
            // 没得 就创建record
            val record = recordEntity ?: getOrCreateRecord(date)

            // Reloaded from the treatments table on every load into a member held on the
            // RecordEntity class rather than on one record.
            RecordEntity.medicineDataList =
                SQLDatabase.getInstance().getTreatmentsDao().query().toMutableList()

            // The 450 ms wait happens inside the lock, so a save or another load waits for it as
            // well.
            if (showProgressBar) delay(450)
            // The !! holds because updateDayStatus above leaves a flag for the date on every path.
            ui.recordUi.postValue(RecordUiInfo(sysario, record, flagsByDate[date]!!, recordTag, recordEnabled))

            // A first load skips the button check.
            if (!isFirstGet) {
                checkCurrentBtnStatus()
            }
            }
        }
    }

    /**
     * For each entity that has a value, passes tempCompany, the value, 0 and 5 to UnitConverter
     * and stores the result back. Only the weight path also calls checkWeightAndSaveUserWeight. An
     * entity with a null weight or temperature is left untouched.
     */
    suspend fun changeByMetric(record: RecordEntity) {
        record.weightEntity?.weight?.let {
            record.weightEntity?.apply {
                weight = UnitConverter.convertWeight(tempCompany, it, 0, 5)
            }
            record.weightEntity?.checkWeightAndSaveUserWeight()
        }
        record.temperatureEntity?.temperature?.let {
            record.temperatureEntity?.apply {
                temperature = UnitConverter.convertTemperature(tempCompany, it, 0, 5)
            }
        }
    }

    /**
     * Without a scheme, the flag is 3, or 0 under the pregnancy goal. With a scheme under the
     * pregnancy goal, it is 3 on every call. For other goals with a scheme, it is 1 when any item
     * is SYSARIO or a matching DELAY_SYSARIO, and 0 otherwise.
     */
    private fun updateDayStatus(date: String, scheme: Calendar?) {
        if (scheme == null) {
            if (goal != MyGoal.PREGNANCY.goal) {
                flagsByDate[date] = 3
            } else {
                flagsByDate[date] = 0
            }
        } else {
            if (goal != MyGoal.PREGNANCY.goal) {
                val schemes = scheme.schemes
                // The flag is computed only once per date. Later loads keep it, including a flow
                // level set by updateSysarioStatus.
                if (!flagsByDate.containsKey(date)) {
                    var flag = 0
                    // return@forEach only ends the current lambda call, so later items are still
                    // checked. Nothing resets flag to 0 once it is 1.
                    schemes?.forEach {
                        when (CalendarRepository.getStatusByType(it.type)) {
                            CalendarRepository.CalendarStatus.SYSARIO -> {
                                flag = 1
                                return@forEach
                            }

                            CalendarRepository.CalendarStatus.DELAY_SYSARIO -> {
                                // A delayed-sysario scheme counts only when it has at least three
                                // "_" fields and the third equals today's date formatted as
                                // yyyy-MM-dd.
                                val delayCalendarNext = scheme.scheme?.split("_")
                                // This splits the day's own scheme string, not the item's.
                                // Example: a string with two "_" separators and today's date after
                                // the second one gives three parts and sets 1. A string with only
                                // two parts sets nothing.
                                delayCalendarNext?.let {
                                    val shouldBeDate =
                                        DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                                    if (it.size >= 3 && it[2] == shouldBeDate) {
                                        flag = 1
                                        return@forEach
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                    flagsByDate[date] = flag
                }

            } else {
                flagsByDate[date] = 3
            }


        }
    }

    /**
     * Flow levels 1 and 2 are also written to delStatus, and other values leave it as it is. The
     * calendar is then rebuilt with every unsaved sysario date as an addition and every saved one
     * with delStatus 2 as a deletion.
     */
    fun updateSysarioStatus(flowLevel: Int) {
        flagsByDate[selectedDate] = flowLevel
        // When the date has no entry yet, this creates one in sysarioByDate, so the date joins
        // addSysarioList below whatever flowLevel was passed.
        val sysario = getOrCreateSysario()
        when (flowLevel) {
            1 -> {
                sysario?.delStatus = 1
            }

            2 -> {
                sysario?.delStatus = 2
            }

            else -> {}
        }
        // The button check and the calendar rebuild each run in their own IO coroutine, without
        // mapsMutex.
        checkCurrentBtnStatus()
        viewModelScope.launch(Dispatchers.IO) {
            val addSysarioList = sysarioByDate.keys.toList()
            // Saved entries with delStatus 2 become deletions. A saved entry set back to 1 drops
            // out of this list again.
            val deleteSysarioList = savedSysarioByDate.filterValues {
                it.delStatus == 2
            }.keys.toList()
            CalendarRepository.getMonthDataToDb(
                refreshUi = true,
                addSysarioList = addSysarioList,
                deleteSysarioList = deleteSysarioList
            ) {
                ui.calendarMap.postValue(Pair(it, false))
            }
        }
    }

    /**
     * The ids replace the list picked by type. Any type without a branch changes no list, but the
     * record for selectedDate is still created if missing and the button check still runs.
     */
    fun updateRecordList(type: Int, ids: List<Int>) {
        val record = getOrCreateRecord()
        when (type) {
            1 -> {
                record.symptomsList = ids
            }

            2 -> {
                record.leucorrheaList = ids
            }

            3 -> {
                record.moodList = ids
            }

            6 -> {
                record.appetiteList = ids
            }

            7 -> {
                record.digestionDefecationTypeList = ids
            }

            8 -> {
                record.edemaList = ids
            }

            9 -> {
                record.medicineList = ids
            }
        }
        checkCurrentBtnStatus()
    }

    /**
     * Each branch builds a new list from the stored entries plus the new one and assigns it,
     * leaving the old list object unchanged. With two entries stored, the new list holds three,
     * the added one last. Any other type only creates the record if missing.
     */
    fun addTestRecord(type: Int, result: Int, time: Long) {
        val record = getOrCreateRecord()
        when (type) {
            0 -> {

                val list = mutableListOf<SexualInfo>()
                record.sexualList?.apply {
                    if (isNotEmpty()) {
                        list.addAll(this)
                    }
                }
                list.add(SexualInfo(result, time))
                record.sexualList = list
            }

            4 -> {

                val list = mutableListOf<PregnancyTestInfo>()
                record.pregnancyList?.apply {
                    if (isNotEmpty()) {
                        list.addAll(this)
                    }
                }
                list.add(PregnancyTestInfo(result, time))
                record.pregnancyList = list
            }

            5 -> {
                val list = mutableListOf<OvulationTestPaperInfo>()
                record.ovulationTestList?.apply {
                    if (isNotEmpty()) {
                        list.addAll(this)
                    }
                }
                list.add(OvulationTestPaperInfo(result, time))
                record.ovulationTestList = list
            }
        }
        checkCurrentBtnStatus()
    }


    /**
     * The add button is enabled when the sysario or the record for the selected date has unsaved
     * changes. The delete button is enabled only when the record has content.
     */
    fun checkCurrentBtnStatus() {
        // Reads the maps and queries the database on IO, then posts both button states with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val menstrualDiff = if (!sysarioByDate.containsKey(selectedDate)
                && !savedSysarioByDate.containsKey(selectedDate)
            ) {
                false
            } else {
                if (!savedSysarioByDate.containsKey(selectedDate)) {
                    // A new, unsaved sysario entry counts as a change only while the date's flag is
                    // 1.
                    sysarioByDate.containsKey(selectedDate) && flagsByDate[selectedDate] == 1
                } else {
                    //数据库对比
                    val local = SQLDatabase.getInstance().getSysarioDao().querySysarioByDate(selectedDate)
                    // The cached entity is compared with a fresh row by !=, so an edit shows as a
                    // change only when it affects that equality. A row missing from the database
                    // also counts as a change.
                    savedSysarioByDate[selectedDate] != local
                }
            }
            // Without a record for the date, the sysario result alone decides add, and delete
            // stays off.
            if (!recordsByDate.containsKey(selectedDate)
                && !savedRecordsByDate.containsKey(selectedDate)
            ) {
                ui.addButtonEnabled.postValue(
                    menstrualDiff
                )
                ui.deleteButtonEnabled.postValue(false)
                return@launch
            }
            if (!savedRecordsByDate.containsKey(selectedDate)) {
                if (recordsByDate.containsKey(selectedDate)) {
                    val recordEntity = recordsByDate[selectedDate]!!

                    // For an unsaved record, having content both enables delete and counts as a
                    // change.
                    val recordTag = RecordRepository.hasContent(recordEntity)
                    ui.addButtonEnabled.postValue(
                        menstrualDiff || recordTag
                    )
                    ui.deleteButtonEnabled.postValue(
                        recordTag
                    )
                } else {
                    ui.addButtonEnabled.postValue(true)
                    ui.deleteButtonEnabled.postValue(false)
                }
            } else {
                // For a saved record, delete follows its content while add follows any difference
                // from the database row. Example: a saved record and a saved sysario entry both
                // equal to their rows give add false, with delete still on if the record has
                // content.
                val recordEntity = savedRecordsByDate[selectedDate]

                val hasValueTag = RecordRepository.hasContent(recordEntity)
                //数据库对比
                val local = RecordRepository.queryRecordWithOtherEntity(selectedDate)

                val diff = recordEntity != local
                ui.addButtonEnabled.postValue(
                    menstrualDiff || diff
                )
                ui.deleteButtonEnabled.postValue(
                    hasValueTag
                )
            }

        }
    }


    /**
     * The saved entry is preferred. A new entry starts with delStatus 1 and is cached in
     * sysarioByDate.
     */
    fun getOrCreateSysario(): SysarioEntity? {
        return if (savedSysarioByDate.containsKey(selectedDate)) {
            savedSysarioByDate[selectedDate]
        } else if (sysarioByDate.containsKey(selectedDate)) {
            sysarioByDate[selectedDate]
        } else {

            val parseTime = DateUtils.parseTimeMillis(selectedDate, "yyyy-MM-dd")
            SysarioEntity(
                time = parseTime,
                date = selectedDate,
                addTime = TimeUtils.currentTimeMillis(),
                currentCycleEnd = SysarioEntity.CURRENT_CYCLE_END_FALSE,
                delStatus = 1
            ).apply {
                sysarioByDate[selectedDate] = this
            }
        }
    }

    /**
     * The record of date, selectedDate unless given. The saved record is preferred over an unsaved
     * one. Whichever is returned always has temperature and weight entities attached, dated to the
     * start of date as parsed.
     */
    fun getOrCreateRecord(date: String = selectedDate): RecordEntity {
        // getRecordData checks the unsaved map first and this checks the saved map first. Since a
        // date is never in both, the result is the same.
        val record = if (savedRecordsByDate.containsKey(date)) {
            savedRecordsByDate[date]
        } else if (recordsByDate.containsKey(date)) {
            recordsByDate[date]
        } else null
        val value = record ?: RecordEntity(
            time = DateUtils.parseTimeMillis(date, "yyyy-MM-dd"),
            date = date,
            addTime = TimeUtils.currentTimeMillis(),
        ).apply {
            // Only a newly built record is cached, and it goes into the unsaved map, so
            // saveAllDateData treats it as an insert.
            recordsByDate[date] = this
        }
        val parseTime = DateUtils.parseTimeMillis(date, "yyyy-MM-dd")
        // On a saved record, these entities are attached to the same object held in
        // savedRecordsByDate.
        if (value.temperatureEntity == null) {
            value.temperatureEntity =
                TemperatureEntity(
                    time = parseTime,
                    date = DateUtils.formatMillis(parseTime, "yyyy-MM-dd HH:mm:ss"),
                    addTime = TimeUtils.currentTimeMillis()
                )
        }
        if (value.weightEntity == null) {
            value.weightEntity = WeightEntity(
                time = parseTime,
                date = DateUtils.formatMillis(parseTime, "yyyy-MM-dd HH:mm:ss"),
                addTime = TimeUtils.currentTimeMillis()
            )
        }
        return value
    }

    /**
     * Stores the goal as well as returning it. Example: outside pregnancy, a date whose calendar
     * scheme has "4" as its first "_" field resolves to the pregnancy goal. With no month data
     * loaded, the business goal is used.
     */
    fun resolveGoal(date: String): Int {
        this.goal = if (BusinessRepository.isPregnancy()) {
            MyGoal.PREGNANCY.goal
        } else {
            val monthData = CalendarRepository.calendarLiveData.value
            if (monthData.isNullOrEmpty()) {
                BusinessRepository.getGoal().goal
            } else {
                val calendar = monthData[date]
                if (calendar != null
                    && calendar.scheme?.split("_")?.first() == "4"
                ) {
                    MyGoal.PREGNANCY.goal
                } else {
                    BusinessRepository.getGoal().goal
                }
            }
        }
        return goal
    }

    /**
     * Sysario rows are written first, then records. Saved records without content are deleted by
     * date instead of being written. Units are stored only after changeByMetric has run, and
     * events are posted only after the calendar has been rebuilt.
     */
    fun saveAllDateData() {
        // Holds mapsMutex for the whole save, so no load changes the maps while they are written.
        viewModelScope.launch(Dispatchers.IO) {
            mapsMutex.withLock {
            // Unsaved sysario entries are written only when delStatus is 1 and a flow level other
            // than -1 is set.
            sysarioByDate.filterValues {
                it.delStatus == 1
                        && it.flowLevel != -1
            }.forEach { (_, value) ->
                value.addTime = TimeUtils.currentTimeMillis()
                SQLDatabase.getInstance().getSysarioDao()
                    .insertOrUpdateSysarioEntity(value)
            }

            // Every saved sysario entry is written back with syncStatus 1, including those with
            // delStatus 2.
            savedSysarioByDate.forEach { (_, sysario) ->
                sysario.syncStatus = 1
                SQLDatabase.getInstance().getSysarioDao()
                    .insertOrUpdateSysarioEntity(sysario)
            }

            // New records without content are not written at all.
            recordsByDate.filterValues {
                RecordRepository.hasContent(it)
            }.forEach { (_, value) ->
                value.addTime = TimeUtils.currentTimeMillis()
                // Each record's weight and temperature go through changeByMetric before the
                // insert.
                changeByMetric(value)
                RecordRepository.insertRecordWithOtherEntity(value)
            }
            // Saved records are written without a new addTime.
            savedRecordsByDate.forEach { (date, value) ->
                if (RecordRepository.hasContent(value)) {
                    changeByMetric(value)
                    RecordRepository.insertRecordWithOtherEntity(value)
                } else {
                    RecordRepository.deleteRecordWithOtherEntity(listOf(date))
                }
            }

            // 改变单位
            AppSettings.weightHeightUnit = unit
            AppSettings.temperatureUnit = unitToBe

            // 刷新日历数据
            CalendarRepository.getMonthDataToDb()

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(RecordSavedEvent(), RecordSavedEvent::class.java.name)

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(DataRefreshEvent(false), DataRefreshEvent::class.java.name)

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .postEvent(HeightChangedEvent(), HeightChangedEvent::class.java.name)
            // refreshEvent carries null as its Unit value, so observers react to the post itself.
            ui.refreshEvent.postValue(null)
            }
        }
    }

    /**
     * Created on first access. Every post to it happens inside an IO coroutine, which is why
     * postValue is used throughout.
     */
    val ui by lazy {
        UiState()
    }

    class UiState {
        val refreshEvent = MutableLiveData<Unit>()
        val recordUi = MutableLiveData<RecordUiInfo>()

        /**
         * The Boolean is true for a calendar posted by a first load and false after a sysario
         * change.
         */
        val calendarMap = MutableLiveData<Pair<Map<String, Calendar>, Boolean>>()
        val addButtonEnabled = MutableLiveData<Boolean>()
        val deleteButtonEnabled = MutableLiveData<Boolean>()

    }

}
