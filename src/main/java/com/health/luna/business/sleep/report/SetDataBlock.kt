/*
 * Builds the list of playable recordings for one sleep session and then shows or hides the view
 * depending on whether any exist. Labels are loaded first. The session's sound files are then read
 * from the database, and files that are missing or empty are dropped. Each remaining file whose
 * volume samples span a positive time becomes one play item. The view's visibility and the adapter
 * list are set afterwards on the main thread.
 */
package com.health.luna.business.sleep.report

import android.net.Uri
import android.view.View
import app.callback3.SleepRecordPlayBean
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.model.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SetDataBlock(private val view: SleepRecordFeedbackAssemblyView, private val sleepId: Long) {

    suspend fun execute() {
        // Labels are loaded before any item exists because the adapter's convert reads the
        // lateinit labels when rows bind.
        view.loadLabelData()

        val dataList = ArrayList<SleepRecordFeedbackAssemblyView.SleepRecordPlayData>()
        var isUpdate = false
        val sleepSoundDao = SQLDatabase.getInstance().getSleepSoundDao()
        sleepSoundDao.querySleepSoundFileWithSleepId(sleepId, true)
            ?.filter {
                val f = File(it.filePath ?: "")
                f.exists() && f.length() > 0L
            }?.let { recordFiles: List<SleepSoundFileEntity> ->
                for (f in recordFiles) {
                    if (!isUpdate) {
                        isUpdate = !f.isUpload
                    }
                    val volumes = sleepSoundDao.querySleepSoundVolume(f.id ?: 0)
                    val startTimeMillis: Long
                    val endTimeMillis: Long
                    // With fewer than two volume samples the range stays 0..0, and the check below
                    // skips the file. For example, samples at 1000 and 61000 give a 60-second
                    // item.
                    if (volumes.isNullOrEmpty() || volumes.size < 2) {
                        startTimeMillis = 0
                        endTimeMillis = 0
                    } else {
                        startTimeMillis = volumes.first().time
                        endTimeMillis = volumes.last().time
                    }
                    if (endTimeMillis > startTimeMillis) {
                        // Reaching this point requires the else branch, so volumes holds at least
                        // two entries and the non-null assertion below holds.
                        dataList.add(
                            SleepRecordFeedbackAssemblyView.SleepRecordPlayData(
                                DataType.RECORD_FEEDBACK_LABEL,
                                SleepRecordPlayBean(
                                    startTime = startTimeMillis,
                                    endTime = endTimeMillis,
                                    uri = Uri.fromFile(File(f.filePath ?: "")),
                                    fileEntity = f,
                                    volumes = volumes!!,
                                    sleepId = sleepId
                                )
                            )
                        )
                    }
                }
            }

        // execute is launched on Dispatchers.IO by setData, so changes to the view must switch to
        // the main thread.
        withContext(Dispatchers.Main) {
            if (dataList.isEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.rvAdatper.setList(dataList)
            }
        }
    }
}
