/*
 * Downloads a snore model's file into SnoreModelEntity.snoreDir under the model's file name. A
 * SnoreDownloadListener, which holds the model, the file, the loud-snore flag and the callback,
 * handles the result.
 */
package com.health.luna.business.sleep

import com.health.luna.db.table.SnoreModelEntity
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.utils.download.DownLoadManager
import java.io.File

/**
 * down snore file
 */
internal suspend fun downSnoreFile(
    model: SnoreModelEntity,
    file: File?,
    isLoudSnoreType: Boolean,
    callback: (suspend (SnoreModelEntity?) -> Unit)?
) {
    // A null snoreModelUrl gives empty strings for both of the first two arguments.
    DownLoadManager.download(
        model.snoreModelUrl.orEmpty(),
        model.snoreModelUrl?.let { CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) }.orEmpty(),
        SnoreModelEntity.snoreDir,
        model.fileName.orEmpty(),
        true,
        SnoreDownloadListener(isLoudSnoreType, callback, model, file)
    )
}
