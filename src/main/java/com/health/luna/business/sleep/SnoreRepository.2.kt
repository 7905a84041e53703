/*
 * Fetches AI model labels and the snore model from the server and does a one-time copy of each
 * stored recording's snore label. Label loading first tries the endpoint that includes download
 * files, retries once, then falls back to the plain label endpoint. The snore model is reused from
 * its local path when a non-empty file already exists; otherwise it is downloaded in a background
 * coroutine. The private flag set by a successful label load changes how later failures are
 * handled.
 */
package com.health.luna.business.sleep

import android.net.Uri
import api.LunaApiClient
import app.callback3.SleepRecordData
import app.callback3.SleepRecordPlayBean
import scope.ApplicationScope
import app.settings2.AppSettings
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.db.table.SnoreModelEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.req.GcsUploadLocalFileInfo
import com.health.luna.network.entity.req.ReportSnoreInfo
import com.health.luna.network.entity.req.ReportSnoreReq
import com.health.luna.repository.GcsUploadRepository
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref.IntRef
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileInputStream

object SnoreRepository {
    /**
     * Holds the isUpdate value from the last successful label response that had info; while true,
     * any failure falls straight back to loadAiLabel without a retry.
     */
    private var loaded = false

    private fun downSnore(
        isForce: Boolean, entity: SnoreModelEntity, file: File, onResult: ((Boolean, File?) -> Unit)?
    ) {
        // Runs in ApplicationScope, so the caller returns before the download finishes and
        // onResult is called later from this coroutine.
        ApplicationScope.launch {
            if (isForce) file.delete()
            // Any failure in the request, directory creation or copy gives onResult(false, null)
            // instead of throwing.
            val success = runCatching {
                val body = executeRequest(ServerApiClient.api().downloadFile(entity.url ?: ""))
                    ?: error("Empty response body.")
                file.parentFile?.mkdirs()
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }.isSuccess
            onResult?.invoke(success, if (success) file else null)
        }
    }

    fun launcherAiLabelDownload() {
        ApplicationScope.launch {
            loadAiLabelWithDownFile()
        }
    }

    /**
     * The listener receives STATUS_LOADED once per attempt, so a retried call reports twice.
     */
    suspend fun loadAiLabelWithDownFile(
        retryCount: IntRef = IntRef(), requetAll: Boolean = false, listener: ((Int, Boolean) -> Unit)? = null
    ): MutableList<AiModelLabel> = withContext(Dispatchers.IO) {
        val list = mutableListOf<AiModelLabel>()
        runCatching {
            executeRequest(ServerApiClient.api().aiModelLabelWithDownFile) ?: error("Empty response body.")
        }.apply {
            listener?.invoke(AiLabelProgress.STATUS_LOADED, isSuccess)
        }.onSuccess {
            it.info?.let { info ->
                list.addAll(info)
                loaded = it.isUpdate
            }
        }.onFailure {
            // With a fresh counter, the first failure moves it from 0 to 1 and recurses; a second
            // failure sees 1 and returns the fallback labels.
            if (retryCount.element == 1 || requetAll || loaded) return@withContext list.apply { addAll(loadAiLabel(listener)) }
            ++retryCount.element
            return@withContext loadAiLabelWithDownFile(retryCount, listener = listener)
        }
        list
    }

    suspend fun loadAiLabel(listener: ((Int, Boolean) -> Unit)?): MutableList<AiModelLabel> = withContext(Dispatchers.IO) {
        executeRequest(ServerApiClient.api().aiModelLabel)?.let { response ->
            return@withContext buildList {
                // Each element of the response is iterated and every item is wrapped in an
                // AiModelLabel; a null response gives an empty list.
                response.map { it.forEach { res -> add(AiModelLabel(res)) } }
            }.toMutableList()
        }
        mutableListOf()
    }

    suspend fun loadSnoreModel(
        onProgress: ((Int, Boolean) -> Unit)?, onResult: ((Boolean, File?) -> Unit)?, isForce: Boolean
    ) {
        withContext(Dispatchers.IO) {
            val entity = runCatching {
                executeRequest(ServerApiClient.api().snoreModel) ?: error("Empty response body.")
            }.getOrNull()
            onProgress?.invoke(AiLabelProgress.STATUS_LOADED, entity != null)
            if (entity == null) {
                onResult?.invoke(false, null)
                return@withContext
            }
            val file = File(entity.localPath ?: "")
            // A cached file is used only when not forced and it has at least one byte; isForce
            // always triggers a fresh download.
            if (!isForce && file.exists() && file.length() > 0L) {
                onResult?.invoke(true, file)
                return@withContext
            }
            downSnore(isForce, entity, file, onResult)
        }
    }

    suspend fun checkMigrateSnoreLabel() {
        val migrated = try {
            MMKV.defaultMMKV().b("key_snore_origin_label_migrate", false)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // Reading the flag inside try means an exception counts as not migrated, so the copy runs
        // again.
        if (migrated) return
        SQLDatabase.getInstance().sleepSoundDao.querySleepSoundFileAll()?.let { list ->
            // Keep the original label before users relabel the recordings.
            list.forEach { it.originSnoreType = it.snoreType }
            // All rows are written back in one insert call after each originSnoreType is set.
            SQLDatabase.getInstance().sleepSoundDao.insertSleepSoundFile(*list.toTypedArray())
        }
        // The MMKV key is written only when AppSettings does not already mark the migration as
        // done.
        if (!AppSettings.isSnoreLabelMigrated) {
            AppSettings.isSnoreLabelMigrated = true
            try {
                MMKV.defaultMMKV().r("key_snore_origin_label_migrate", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
