/*
 * Keeps a day's record in step with its separately stored temperature, weight and water rows, all
 * reached through SQLDatabase.getInstance() DAOs and keyed by a date string. Saving writes the
 * linked rows first, puts their ids and a water flag on the record, and then writes the record.
 * Loading reverses this by following those ids and the flag. Adding or removing a single
 * temperature or weight goes through modifyRecordWithOtherAdd and deleteRecord. These create the
 * day's record when it is missing or remove it once nothing is left on it, calling
 * CalendarRepository.refresh() in those two cases only.
 */
package com.health.luna.repository

import androidx.room.Transaction
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.RecordEntity
import com.health.luna.db.table.TemperatureEntity
import com.health.luna.db.table.WeightEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeUtils

object RecordRepository {

    /**
     * Judges a record built in memory, so it checks the attached temperature and weight values and
     * the summed water capacity rather than stored ids. A null record counts as having no content.
     * Example: water capacities 0 and 0 sum to 0F and count as empty, while capacities 0 and 250
     * make the result true.
     */
    fun hasContent(recordEntity: RecordEntity?): Boolean {
        if (recordEntity == null) {
            return false
        }
        if (recordEntity.sexualList.isNullOrEmpty()
            && recordEntity.symptomsList.isNullOrEmpty()
            && recordEntity.leucorrheaList.isNullOrEmpty()
            && recordEntity.moodList.isNullOrEmpty()
            && recordEntity.moodText.isNullOrEmpty()
            && recordEntity.appetiteList.isNullOrEmpty()
            && recordEntity.digestionDefecationTypeList.isNullOrEmpty()
            && recordEntity.edemaList.isNullOrEmpty()
            && recordEntity.pregnancyList.isNullOrEmpty()
            && recordEntity.ovulationTestList.isNullOrEmpty()
            && recordEntity.temperatureEntity?.temperature == null
            && recordEntity.weightEntity?.weight == null
            && recordEntity.waterList.sumOf { it.capacity.toDouble() }.toFloat() == 0F
            && recordEntity.medicineList.isNullOrEmpty()
        ) {
            return false
        }

        return true
    }

    /*   删除记录 以及 其他的记录 */
    @Transaction
    suspend fun deleteRecordWithOtherEntity(list: List<String>) {
        // For each date in list this removes the record, every temperature and weight row whose
        // validDate matches, and that day's water rows.
        withContext(Dispatchers.IO) {
            SQLDatabase.getInstance().getRecordDao().deleteByDate(list)
            deleteTemperatureByDate(list)
            deleteWeightByDate(list)
            SQLDatabase.getInstance().getWaterDao().deleteByDate(list)
        }
    }

    /*    插入记录 以及 其他的记录 */
    @Transaction
    suspend fun insertRecordWithOtherEntity(
        recordEntity: RecordEntity
    ) {
        withContext(Dispatchers.IO) {
            // A one-element list lets the list-based delete helpers clear only this day.
            val datelist = listOf(recordEntity.date)
            // When a temperature value is present, the entity is written and the first returned id
            // is stored on the record. A missing entity or a null value deletes every temperature
            // row for the day instead.
            recordEntity.temperatureEntity?.temperature?.let {
                val mutableList = SQLDatabase.getInstance().getTemperatureDao().insertOrUpdateTemperatureEntity(recordEntity.temperatureEntity!!)
                recordEntity.temperatureId = mutableList.first()
            } ?: let {
                deleteTemperatureByDate(datelist)
            }

            // Same pattern as temperature: write and link when a weight value exists, otherwise
            // clear the day's weight rows.
            recordEntity.weightEntity?.weight?.let {
                val mutableList = SQLDatabase.getInstance().getWeightDao().insertOrUpdateWeightEntity(recordEntity.weightEntity!!)
                recordEntity.weightId = mutableList.first()
            } ?: let {
                deleteWeightByDate(datelist)
            }

            // An empty water list wipes the water rows already stored for the day.
            if (recordEntity.waterList.isEmpty()) {
                SQLDatabase.getInstance().getWaterDao().deleteByDate(datelist)
            } else {
                // Merges against the rows already stored for the day. A stored row is updated when
                // the incoming list contains its id and deleted when it does not.
                val mutableList = SQLDatabase.getInstance().getWaterDao().querySomeDay(recordEntity.date)
                FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Water)
                // Nothing is stored for the day yet, so every incoming entry is written in one
                // call.
                if (mutableList.isNullOrEmpty()) {
                    SQLDatabase.getInstance().getWaterDao().insertOrUpdates(*recordEntity.waterList.toTypedArray())
                } else {
                    mutableList.forEach { waterEntity ->
                        val firstOrNull = recordEntity.waterList.firstOrNull { it.id == waterEntity.id }
                        if (firstOrNull != null) {
                            SQLDatabase.getInstance().getWaterDao().insertOrUpdate(firstOrNull)
                        } else {
                            SQLDatabase.getInstance().getWaterDao().delete(waterEntity.id)
                        }
                    }
                    // Entries that were never saved (id 0) are inserted here
                    val filter = recordEntity.waterList.filter { it.id == 0L }
                    for (newWaterEntity in filter) {
                        SQLDatabase.getInstance().getWaterDao().insertOrUpdate(newWaterEntity)
                    }
                }
            }
            // The flag comes from the stored count after the writes, so it matches the table
            // rather than the incoming list. The record is saved last so that temperatureId,
            // weightId and hasWater are already set when it is written.
            val count = SQLDatabase.getInstance().getWaterDao().countByDate(recordEntity.date)
            recordEntity.hasWater = count > 0
            SQLDatabase.getInstance().getRecordDao().insertOrUpdateRecordEntity(recordEntity)
        }
    }

    /**
     * Returns null when no record exists for date. Otherwise it attaches the weight and
     * temperature looked up by their stored ids. Water rows are queried only when hasWater is
     * true.
     */
    suspend fun queryRecordWithOtherEntity(date: String): RecordEntity? {
        return withContext(Dispatchers.IO) {
            var record: RecordEntity? = SQLDatabase.getInstance().getRecordDao().queryRecordWithDate(date)
            if (record == null) {
                return@withContext null
            }
            record.weightId?.let {
                record.weightEntity = SQLDatabase.getInstance().getWeightDao().queryWeightWithId(it.toLong())
            }
            record.temperatureId?.let {
                record.temperatureEntity = SQLDatabase.getInstance().getTemperatureDao().queryTemperatureWithId(it.toLong())
            }
            if (record.hasWater == true) {
                record.waterList = SQLDatabase.getInstance().getWaterDao().querySomeDay(date).toMutableList()
            }
            return@withContext record
        }
    }

    @Transaction
    suspend fun addTemperatureWithRecord(temperatureEntity: TemperatureEntity) {
        // The first id the DAO returns is the one linked to the record. The record for validDate
        // is created if it is missing.
        val mutableList = SQLDatabase.getInstance().getTemperatureDao().insertOrUpdateTemperatureEntity(temperatureEntity)
        val insertId = mutableList.first()
        modifyRecordWithOtherAdd(temperatureEntity.time, temperatureEntity.validDate) {
            it.temperatureId = insertId
        }
    }

    @Transaction
    suspend fun addWeightWithRecord(weightEntity: WeightEntity) {
        // The first returned id is linked as weightId on the record for validDate, which is
        // created if it is missing.
        val mutableList = SQLDatabase.getInstance().getWeightDao().insertOrUpdateWeightEntity(weightEntity)
        val insertId = mutableList.first()
        modifyRecordWithOtherAdd(weightEntity.time, weightEntity.validDate) {
            it.weightId = insertId
        }
    }

    // Keeps the record while anything is still recorded on it, otherwise deletes it
    suspend fun deleteRecord(date: String, block: (recordEntity: RecordEntity) -> Unit) {
        // Reads the stored record, so content is judged by ids and the hasWater flag rather than
        // by loaded entities as in hasContent. block edits the record first, and the check runs on
        // the edited state.
        val recordEntity = SQLDatabase.getInstance().getRecordDao().queryRecordWithDate(date)
        if (recordEntity != null) {
            block.invoke(recordEntity)
            // The flag is true only when every field is empty. False saves the edited record; true
            // deletes it by id and refreshes the calendar. Example: clearing temperatureId on a
            // record that still has a weightId saves it.
            val hasContent = (recordEntity.sexualList.isNullOrEmpty()
                    && recordEntity.symptomsList.isNullOrEmpty()
                    && recordEntity.leucorrheaList.isNullOrEmpty()
                    && recordEntity.moodList.isNullOrEmpty()
                    && recordEntity.moodText.isNullOrEmpty()
                    && recordEntity.appetiteList.isNullOrEmpty()
                    && recordEntity.digestionDefecationTypeList.isNullOrEmpty()
                    && recordEntity.edemaList.isNullOrEmpty()
                    && recordEntity.pregnancyList.isNullOrEmpty()
                    && recordEntity.ovulationTestList.isNullOrEmpty()
                    && recordEntity.temperatureId == null
                    && recordEntity.weightId == null
                    && recordEntity.hasWater != true
                    && recordEntity.medicineList.isNullOrEmpty())
            if (!hasContent) {
                SQLDatabase.getInstance().getRecordDao().insertOrUpdateRecordEntity(recordEntity)
            } else {
                SQLDatabase.getInstance().getRecordDao().deleteById(recordEntity.id)
                CalendarRepository.refresh()
            }
        }
    }

    /**
     * Looks up the record for date. When none exists, it builds one from date, time and the
     * current millis and refreshes the calendar, since a new day now holds data. In both cases
     * block runs before the single save.
     */
    suspend fun modifyRecordWithOtherAdd(time: Long, date: String, block: (recordEntity: RecordEntity) -> Unit) {
        val queryEntity = SQLDatabase.getInstance().getRecordDao().queryRecordWithDate(date);
        val recordEntity: RecordEntity

        if (queryEntity == null) {
            val timeZone = TimeUtils.getTimeZoneId()
            recordEntity = RecordEntity(date = date, time = time, addTime = TimeUtils.currentTimeMillis())
            block.invoke(recordEntity)
            CalendarRepository.refresh()
        } else {
            recordEntity = queryEntity
            block.invoke(recordEntity)
        }
        SQLDatabase.getInstance().getRecordDao().insertOrUpdateRecordEntity(recordEntity)
    }

    @Transaction
    suspend fun deleteTemperatureByDate(dateList: List<String>) {
        // Loads all temperature rows and filters them in memory by validDate, returning early on a
        // null or empty table. Example: a list of two dates deletes every row matching either
        // date.
        val queryTemperatureDesc = SQLDatabase.getInstance().getTemperatureDao().queryTemperatureDesc()
        if (queryTemperatureDesc.isNullOrEmpty()) {
            return
        }

        for (date in dateList) {
            val findTemperatureEntity = queryTemperatureDesc.filter { it.validDate == date }
            for (temperatureEntity in findTemperatureEntity) {
                SQLDatabase.getInstance().getTemperatureDao().deleteById(temperatureEntity.id)
            }
        }
    }

    @Transaction
    suspend fun deleteTemperatureWithRecord(temperatureEntity: TemperatureEntity) {
        // The row is deleted first so that the following query sees only the day's remaining
        // temperatures.
        SQLDatabase.getInstance().getTemperatureDao().deleteById(temperatureEntity.id)

        val queryTemperatureDesc = SQLDatabase.getInstance().getTemperatureDao().queryTemperatureDesc()
        val findTemperatureEntity = queryTemperatureDesc?.filter { it.validDate == temperatureEntity.validDate }
        // Only detach from the record when no temperature is left for that day
        if (findTemperatureEntity.isNullOrEmpty()) {
            deleteRecord(temperatureEntity.validDate) {
                it.temperatureId = null
            }
        }
    }

    @Transaction
    suspend fun deleteWeightByDate(dateList: List<String>) {
        // Loads all weight rows and filters them in memory by validDate, returning early on a null
        // or empty table.
        val queryWeightDesc = SQLDatabase.getInstance().getWeightDao().queryWeightDesc()
        if (queryWeightDesc.isNullOrEmpty()) {
            return
        }

        for (date in dateList) {
            val findWeightEntity = queryWeightDesc.filter { it.validDate == date }
            for (weightEntity in findWeightEntity) {
                SQLDatabase.getInstance().getWeightDao().deleteById(weightEntity.id)
            }
        }
    }

    @Transaction
    suspend fun deleteWeightWithRecord(weightEntity: WeightEntity) {
        // Deleting before the query means the remaining-rows check excludes this weight.
        SQLDatabase.getInstance().getWeightDao().deleteById(weightEntity.id)

        val queryWeightDesc = SQLDatabase.getInstance().getWeightDao().queryWeightDesc()
        val findWeightEntity = queryWeightDesc?.filter { it.validDate == weightEntity.validDate }

        // Only detach from the record when no weight is left for that day
        if (findWeightEntity.isNullOrEmpty()) {
            deleteRecord(weightEntity.validDate) {
                it.weightId = null
            }
        }
    }

}
