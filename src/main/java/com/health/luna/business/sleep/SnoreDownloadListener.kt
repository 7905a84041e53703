/*
 * Finishes a snore model download. onSuccess inserts the model through the snore model DAO and
 * then passes it to the callback, while onError passes null instead. Both run in coroutines
 * launched on ApplicationScope, so the callback runs after the listener method has returned, and
 * on success the insert comes first.
 */
package com.health.luna.business.sleep

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SnoreModelEntity
import java.io.File
import kotlinx.coroutines.launch
import download.DownloadListener
import scope.ApplicationScope

internal class SnoreDownloadListener(
    private val isLoudSnoreType: Boolean,
    private val callback: (suspend (SnoreModelEntity?) -> Unit)?,
    private val model: SnoreModelEntity,
    private val file: File?
) : DownloadListener {
    override fun onStart(key: String) {

    }

    override fun onProgress(key: String, progress: Int) {

    }

    override fun onSuccess(key: String, path: String) {
        ApplicationScope.launch {
            SQLDatabase.getInstance().getSnoreModelDao().insertSnoreModelEntity(model)
            // Without a callback, the passed file is deleted after the insert; with one, the file
            // is kept.
            if (callback == null) {
                file?.delete()
            }
            // (a re-run of snore detection over earlier recordings, retryDetectedLocalFile, is not in the tree)
            callback?.invoke(model)
        }
    }

    override fun onError(key: String, throwable: Throwable) {
        ApplicationScope.launch {
            // A null model tells the callback that the download failed.
            callback?.invoke(null)
        }
    }
}
