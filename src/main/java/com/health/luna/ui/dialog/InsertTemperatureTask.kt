/*
 * Saves a temperature, already in unit 0, as a new record stamped with the current time and a
 * formatted date. It stores the dialog's unit as temperatureUnit first, then hands off to
 * InsertTemperatureUiUpdate on the main thread.
 */
package com.health.luna.ui.dialog

import com.health.luna.db.table.TemperatureEntity
import com.health.luna.repository.RecordRepository
import util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings2.AppSettings
import app.time.TimeUtils

class InsertTemperatureTask(
    private val temperature: Float,
    private val dialog: HWChooseDialog
) {
    suspend fun run() {
        AppSettings.temperatureUnit = dialog.unit

        val timestamp = TimeUtils.currentTimeMillis()
        val localDate = DateUtils.formatMillis(timestamp, "yyyy-MM-dd HH:mm:ss")
        val timezone = TimeUtils.currentTimeMillis()
        val temperatureEntity =
            TemperatureEntity(
                time = timestamp,
                date = localDate,
                addTime = timezone
            )

        temperatureEntity.temperature = temperature

        RecordRepository.addTemperatureWithRecord(temperatureEntity)

        // The callback and dismiss touch UI, so they must run on Main, not on the IO dispatcher
        // the caller uses.
        withContext(Dispatchers.Main) {
            InsertTemperatureUiUpdate(temperature, dialog).run()
        }
    }
}
