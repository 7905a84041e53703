/*
 * Builds the rows of a sleep-recording list. Every stored sleep session is read from the local
 * database, and each session contributes its detected sound files whose audio file exists and is
 * non-empty; these are grouped under per-day count headers. loadMyRecord checks the record-audio
 * permission, then on an IO coroutine runs loadLabelData to count, order and select labels, and
 * finally posts the list for the chosen label through setDataByLabel. Results reach the UI only
 * through UiState's LiveData fields. selectedType, set by loadMyRecord, also filters
 * getRecordList, so it must be set before any list is built.
 */
package com.health.luna.business.sleep.report

import android.Manifest
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callback3.RecordSegment
import app.callback3.SleepRecordData
import app.callback3.SleepRecordPlayBean
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SnoreLabelEntity
import com.health.luna.model.DataType
import com.health.luna.ui.base.BaseViewModel
import com.hjq.permissions.XXPermissions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils

class SleepMyRecordViewModel : BaseViewModel() {

    val ui by lazy { UiState() }

    lateinit var labels: List<SnoreLabelEntity>
    var selectedType: Int = 0 // 0=我的录音, 1=我的收藏

    /**
     * Returns rows in the order queryAll yields sessions: a MY_RECORD_SIZE header followed by its
     * MY_RECORD rows. previousEndTime stays 0 until a session has produced rows.
     */
    suspend fun getRecordList(selectedLabelType: Int): List<SleepRecordData> {
        val items = mutableListOf<SleepRecordData>()
        var previousEndTime = 0L

        for (sleepItem in SQLDatabase.getInstance().sleepDao.queryAll()) {
            val dateSleepFiles = withContext(Dispatchers.IO) {
                val list = mutableListOf<SleepRecordData>()
                val soundFiles =
                    SQLDatabase.getInstance().sleepSoundDao
                        .querySleepSoundFileWithSoundType(
                            soundId = sleepItem.id,
                            soundType = selectedLabelType,
                            isDetect = true
                        ) ?: return@withContext list
                // Keeps only files present on disk with length above zero, and when selectedType
                // is 1 also requires isCollect.
                for (file in soundFiles.filter { file ->
                    val path = file.filePath.orEmpty()
                    val exists = File(path).let { it.exists() && it.length() > 0 }
                    if (selectedType == 1) exists && file.isCollect else exists
                }) {
                    // A file with a null id is looked up as id 0.
                    val samples = SQLDatabase.getInstance().sleepSoundDao
                        .querySleepSoundVolume(file.id ?: 0L)
                    // Start and end come from the first and last volume samples, so at least two
                    // are needed; a segment whose end is not after its start is dropped.
                    if (samples != null && samples.size >= 2) {
                        val start = samples.first().time
                        val end = samples.last().time
                        if (end > start) {
                            list.add(
                                SleepRecordData(
                                    type = DataType.MY_RECORD,
                                    recordPlayBean = SleepRecordPlayBean(
                                        startTime = start,
                                        endTime = end,
                                        sleepId = sleepItem.id,
                                        uri = Uri.fromFile(File(file.filePath.orEmpty())),
                                        fileEntity = file,
                                        volumes = samples
                                    )
                                )
                            )
                        }
                    }
                }
                list
            }
            if (dateSleepFiles.isNotEmpty()) {
                // Sleeps ending on the same day share one size header
                val sameDayAsPrev =
                    previousEndTime != 0L && DateUtils.isSameDay(previousEndTime, sleepItem.endTime)
                if (sameDayAsPrev) {
                    // Example: two sessions ending on the same day with 3 and 2 files give one
                    // header with count 5, followed by all 5 record rows.
                    items.findLast { it.type == DataType.MY_RECORD_SIZE }?.myRecordSizeBean?.let {
                        it.count += dateSleepFiles.size
                    }
                } else {
                    items.add(
                        SleepRecordData(
                            type = DataType.MY_RECORD_SIZE,
                            myRecordSizeBean = RecordSegment(
                                date = sleepItem.endTime,
                                count = dateSleepFiles.size
                            )
                        )
                    )
                }
                items.addAll(dateSleepFiles)
                // Updated only for sessions that produced rows, so an empty session between two
                // same-day sessions does not split their header.
                previousEndTime = sleepItem.endTime
            }
        }
        return items
    }

    /**
     * Returns true when no label is worth showing, after posting loading true; otherwise stores
     * the labels, posts reset and returns false. Each label triggers a full getRecordList scan,
     * and header rows are excluded from its count.
     */
    suspend fun loadLabelData(selectedType: Int): Boolean {
        val labels = SnoreRepository.getSnoreLabels()
        var hasCounts = false
        labels?.forEach {
            val records = getRecordList(it.type).filter { r -> r.type != DataType.MY_RECORD_SIZE }
            it.count = records.size
            if (!hasCounts) hasCounts = it.count > 0
        }
        // Labels with aiFlag 1 stay even when they have no records.
        val filtered = labels?.filter { it.aiFlag == 1 || it.count > 0 }
        if (filtered.isNullOrEmpty()) {
            ui.loading.postValue(true)
            return true
        }
        // When any label has records, those labels come first, keeping their relative order.
        this.labels = if (hasCounts) {
            filtered.filter { it.count > 0 } + filtered.filter { it.count == 0 }
        } else filtered
        // A type that matches no label leaves nothing selected, and loadMyRecord then falls back
        // to label type 1.
        if (selectedType != -1) {
            this.labels.find { it.type == selectedType }?.let { it.isSelect = true; it.isRead = true }
        } else {
            this.labels.first().isSelect = true; this.labels.first().isRead = true
        }
        ui.reset.postValue(null)
        return false
    }

    fun loadMyRecord(type: Int, selectedLabelType: Int) {
        selectedType = type
        // permissionGranted is set with value rather than postValue, so this method must run on
        // the main thread.
        if (!XXPermissions.isGranted(CustomApp.getContextWrapper(), Manifest.permission.RECORD_AUDIO)) {
            ui.permissionGranted.value = false
            return
        }
        ui.permissionGranted.value = true

        viewModelScope.launch(Dispatchers.IO) {
            // With no sleep sessions at all it posts loading true and stops before any label work.
            if (SQLDatabase.getInstance().sleepDao.loadCount() <= 0) {
                ui.loading.postValue(true); return@launch
            }
            if (loadLabelData(selectedLabelType)) return@launch
            ui.loading.postValue(false)
            val labelType = if (selectedLabelType != -1) selectedLabelType
                            else labels.find { it.isSelect }?.type ?: 1
            setDataByLabel(labelType)
        }
    }

    suspend fun setDataByLabel(labelType: Int) {
        ui.recordList.postValue(getRecordList(labelType))
    }

    /**
     * Holds the LiveData the screen observes; only postValue is used from background coroutines.
     */
    class UiState {
        val permissionGranted = MutableLiveData<Boolean>()
        val loading = MutableLiveData<Boolean>()
        val recordList = MutableLiveData<List<SleepRecordData>>()
        val reset = MutableLiveData<Unit>()
    }
}
