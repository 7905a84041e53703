/*
 * Loads, saves and deletes heart-rate records through the SQLDatabase heart-rate DAO and reports
 * results to observers through LiveData. Delete and save run their database work on the IO
 * dispatcher in viewModelScope, then switch to Main before setting deletedId or entity. A
 * companion function reads a per-status position from the default MMKV store.
 */
package com.health.luna.business.measure.heartrate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.ui.base.BaseViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.TimeUtils

class HeartRateRecordDetailsModel : BaseViewModel() {
    companion object {
        /**
         * Each listed status reads a key ending in its value, so a value of 3 reads ..._3; a
         * missing key or any exception while reading gives 0.
         */
        fun getLastUnlockPosition(statusResult: HeartRateRepository.StatusResult): Int {
            return when (statusResult) {
                HeartRateRepository.StatusResult.OVERLOAD, HeartRateRepository.StatusResult.HIGH, HeartRateRepository.StatusResult.HRRISE, HeartRateRepository.StatusResult.TSTRESS,
                HeartRateRepository.StatusResult.FATIGUE, HeartRateRepository.StatusResult.NORMAL, HeartRateRepository.StatusResult.LOW -> {
                    val key = "key_last_heart_science_unlock_position_" + statusResult.value
                    var position = 0
                    try {
                        position = MMKV.defaultMMKV().decodeInt(key, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    position
                }
            }
        }
    }

    /**
     * Holds the saved record after save, or null when the DAO reports no inserted ids.
     */
    val entity = MutableLiveData<HeartRateEntity?>()
    /**
     * Gets the requested id after delete even when no matching record was found.
     */
    val deletedId = MutableLiveData<Long>()

    fun delete(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val records = SQLDatabase.getInstance().heartRateDao.queryByCidEffective(id)
            if (records.isNotEmpty()) {
                val record = records[0]
                // Only the first record found is changed, and delStatus is set before either
                // branch.
                record.delStatus = 2
                // Records with sync status 2 are removed outright; others are flagged for sync
                if (record.syncStatus == 2) {
                    SQLDatabase.getInstance().heartRateDao.delete(record)
                } else {
                    record.syncStatus = 1
                    SQLDatabase.getInstance().heartRateDao.insertOrUpdate(record)
                }
            }
            withContext(Dispatchers.Main) {
                deletedId.value = id
            }
        }
    }

    /**
     * Queries on the caller's coroutine context without switching dispatchers.
     */
    suspend fun queryByCidEffective(id: Long): HeartRateEntity? {
        val records = SQLDatabase.getInstance().heartRateDao.queryByCidEffective(id)
        return if (records.isNotEmpty()) {
            records[0]
        } else null
    }

    fun save(id: Long, sourceId: Int, bpm: Double, status: HeartRateRepository.Status) {
        viewModelScope.launch(Dispatchers.IO) {
            // An id of -1 makes a new record with a TimeUtils.nextId() id; any other id rewrites
            // that record with syncStatus 1, and bpm goes into hrv.
            val entity = if (id == -1L) {
                HeartRateEntity(TimeUtils.nextId(), 0, sourceId, status.value, System.currentTimeMillis(), hrv = bpm)
            } else {
                HeartRateEntity(id, 0, sourceId, status.value, System.currentTimeMillis(), syncStatus = 1, hrv = bpm)
            }
            val insertIds = SQLDatabase.getInstance().heartRateDao.insertOrUpdate(entity)
            withContext(Dispatchers.Main) {
                // An empty id list from insertOrUpdate is treated as a failed save.
                if (insertIds.isNotEmpty()) {
                    this@HeartRateRecordDetailsModel.entity.value = entity
                } else {
                    this@HeartRateRecordDetailsModel.entity.value = null
                }
            }
        }
    }

}
