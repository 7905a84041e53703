/*
 * Saves a weight in unit 0 as a new timestamped record, lets the entity update the stored user
 * weight, and posts the change event. It then records the dialog's unit and finishes the dialog on
 * Main.
 */
package com.health.luna.ui.dialog

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.db.table.WeightEntity
import com.health.luna.repository.RecordRepository
import util.DateUtils
import app.event.HeightChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings2.AppSettings
import app.time.TimeUtils

class InsertWeightTask(
    private val weight: Float,
    private val dialog: HWChooseDialog
) {
    suspend fun run() {

        val timestamp = TimeUtils.currentTimeMillis()
        val localDate = DateUtils.formatMillis(timestamp, "yyyy-MM-dd HH:mm:ss")
        val timezone = TimeUtils.currentTimeMillis()
        val weightEntity =
            WeightEntity(time = timestamp, date = localDate, addTime = timezone)

        weightEntity.weight = weight
        RecordRepository.addWeightWithRecord(weightEntity)
        // Runs only after addWeightWithRecord has returned, so the record is already stored when
        // the entity updates the user weight.
        weightEntity.checkWeightAndSaveUserWeight()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(HeightChangedEvent(), HeightChangedEvent::class.java.name)
        AppSettings.weightHeightUnit = dialog.unit
        // Dismissing and calling back touch the UI, so they switch to Main.
        withContext(Dispatchers.Main) {
            InsertWeightUiUpdate(weight, dialog).run()
        }
    }
}
