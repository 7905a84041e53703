/*
 * Handles the on-device snore model, the recorded snore clips stored in the database, and their
 * upload. loadSnoreModel reads the stored model entry and fetches the server config when the entry
 * or its file is missing or more than a day old. It passes any acceptable new .tflite URL on to
 * the download step. Callers learn the outcome only through the onModelReady and onResult
 * callbacks. loadRecords turns stored clips into playable records, and the upload methods send
 * clips through GcsUploadRepository and then report them with snoreTaskReport on Dispatchers.IO.
 */
package com.health.luna.business.sleep

import api.LunaApiClient
import android.net.Uri
import app.callback3.SleepRecordData
import app.callback3.SleepRecordPlayBean
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.db.table.SnoreLabelEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.req.GcsUploadLocalFileInfo
import com.health.luna.network.entity.req.ReportSnoreInfo
import com.health.luna.network.entity.req.ReportSnoreReq
import com.health.luna.repository.GcsUploadRepository
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import app.time.TimeUtils
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SnoreModelEntity
import com.health.luna.network.entity.BaseResponse

object SnoreRepository {

    /**
     * Every path either ends in onResult with the model to use, or null when none is available, or
     * hands onResult to the download step. onModelReady fires just before a download starts: with
     * null when there was no usable local model, and with the old entry when one is being
     * replaced.
     */
    suspend fun loadSnoreModel(
        forceUpdate: Boolean,
        onModelReady: (suspend (SnoreModelEntity?) -> Unit)?,
        onResult: (suspend (SnoreModelEntity?) -> Unit)?,
    ) {
        val now = TimeUtils.currentTimeMillis()
        val dao = SQLDatabase.getInstance().snoreModelDao
        var localModelEntity = dao.querySnoreModelEntity()
        // A stored entry for which snoreFileExist() is false goes down the same download path as
        // having no entry.
        if (localModelEntity == null || !localModelEntity.snoreFileExist()) {
            // 本地没有模型，需要下载服务器的
            try {
                val response = LunaApiClient.api.configNoCoroutine().execute()
                val remoteBase = response.body() as? BaseResponse<SnoreModelEntity>
                val remoteModel = remoteBase?.data
                val remoteUrl = remoteModel?.snoreModelUrl
                if (!remoteUrl.isNullOrEmpty()) {
                    // 构建本地对象
                    val local = localModelEntity ?: SnoreModelEntity()
                    // Only URLs ending in .tflite are accepted; anything else ends with
                    // onResult(null), and nothing is stored or downloaded.
                    if (!remoteUrl.endsWith(".tflite")) {
                        onResult?.invoke(null)
                        return
                    }
                    local.snoreModelUrl = remoteUrl
                    // A fresh download stamps the entry with the current time, so the 24-hour
                    // check counts from now.
                    local.updateTime = now
                    onModelReady?.invoke(null)
                    saveSnoreModel(forceUpdate, local, null, onResult)
                } else {
                    onResult?.invoke(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onResult?.invoke(null)
            }
        } else {
            // 模型已存在，检查是否过期24小时
            if (now - localModelEntity.updateTime > 24 * 60 * 60 * 1000L) {
                // 超过24小时，获取服务器最新的
                try {
                    val response = LunaApiClient.api.configNoCoroutine().execute()
                    val remoteBase = response.body() as? BaseResponse<SnoreModelEntity>
                    val remoteUrl = remoteBase?.data?.snoreModelUrl
                    // A matching URL, including both being null, only refreshes the timestamp and
                    // keeps the existing file.
                    if (localModelEntity.snoreModelUrl == remoteUrl) {
                        // 服务器模型和本地没有区别，刷新更新时间
                        localModelEntity.updateTime = now
                        dao.insertSnoreModelEntity(localModelEntity)
                        onResult?.invoke(localModelEntity)
                    } else {
                        // 服务器模型和本地不同，需要更新保存
                        if (!remoteUrl.isNullOrEmpty() && remoteUrl.endsWith(".tflite")) {
                            onModelReady?.invoke(localModelEntity)
                            // The replacement keeps the old id and the old updateTime rather than
                            // now, and the old file is handed to the download step.
                            val newEntity = SnoreModelEntity(
                                id = localModelEntity.id,
                                snoreModelUrl = remoteUrl,
                                updateTime = localModelEntity.updateTime
                            )
                            val oldSnoreFile = localModelEntity.snoreFile
                            saveSnoreModel(forceUpdate, newEntity, oldSnoreFile, onResult)
                        } else {
                            // A remote URL that is empty or is not a .tflite keeps the current
                            // local model.
                            onResult?.invoke(localModelEntity)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed refresh falls back to the stored model rather than to null.
                    onResult?.invoke(localModelEntity)
                }
            } else {
                // 本地模型没过期，直接返回
                onResult?.invoke(localModelEntity)
            }
        }
    }

    // Set once the detector's class map has been built from the labels.
    var labelsInitialized = false

    /** The snore labels (cached a day); listener gets the cached ones first when they are refreshed. */
    suspend fun getSnoreLabels(listener: (suspend (List<SnoreLabelEntity>) -> Unit)? = null): List<SnoreLabelEntity>? =
        loadAiLabel(listener)

    /**
     * Passes straight to downSnoreFile, reordering the arguments to match that method.
     */
    private suspend fun saveSnoreModel(
        forceUpdate: Boolean,
        model: SnoreModelEntity,
        oldFile: File?,
        onResult: (suspend (SnoreModelEntity?) -> Unit)?,
    ) {
        downSnoreFile(model, oldFile, forceUpdate, onResult)
    }

    /**
     * The file is deleted first and the result of that delete is ignored; an entity with a null id
     * targets row id 0.
     */
    suspend fun deleteSleepSoundFile(entity: SleepSoundFileEntity) {
        File(entity.filePath ?: "").delete()
        try {
            SQLDatabase.getInstance().sleepSoundDao.deleteSleepFileEntityWithId(entity.id ?: 0L)
        } catch (e: Exception) {
            // Failures to delete the database row are ignored.
        }
    }

    /**
     * Builds one playable record for each stored clip of the given sound type under recordTime. It
     * skips clips whose file is missing or empty, and clips with fewer than two volume samples. A
     * null query result gives an empty list.
     */
    suspend fun loadRecords(soundType: Int, recordTime: Long): List<SleepRecordData> {
        val recordList = ArrayList<SleepRecordData>()
        val list = SQLDatabase.getInstance().sleepSoundDao
            .querySleepSoundFileWithSoundType(recordTime, soundType, true) ?: return recordList
        list.filter {
            val file = File(it.filePath ?: "")
            file.exists() && file.length() > 0L
        }.forEach { entity ->
            val volumes = SQLDatabase.getInstance().sleepSoundDao.querySleepSoundVolume(entity.id ?: 0L)
            val startTime: Long
            val endTime: Long
            // Start and end come from the first and last volume samples. For example, samples at
            // 1000 and 5000 give a 1000 to 5000 record. A single sample leaves both at 0, and the
            // check below drops the clip.
            if (!volumes.isNullOrEmpty() && volumes.size >= 2) {
                startTime = volumes.firstOrNull()?.time ?: 0L
                endTime = volumes.lastOrNull()?.time ?: 0L
            } else {
                startTime = 0L
                endTime = 0L
            }
            if (endTime > startTime) {
                val uri = Uri.fromFile(File(entity.filePath ?: ""))
                // volumes is non-null here, since endTime > startTime can only hold after the
                // first branch assigned times; sleepId carries recordTime.
                val playBean = SleepRecordPlayBean(
                    startTime = startTime,
                    endTime = endTime,
                    uri = uri,
                    fileEntity = entity,
                    volumes = volumes!!,
                    sleepId = recordTime
                )
                recordList.add(SleepRecordData(DataType.RECORD, playBean))
            }
        }
        return recordList
    }

    /**
     * Uploads every clip, then reports them all in one snoreTaskReport request. It returns false
     * when the upload gives a different number of responses than there are clips. Otherwise it
     * returns true only if the report call succeeds with body code 0.
     */
    suspend fun uploadSoundFiles(list: List<SleepRecordPlayBean>): Boolean = withContext(Dispatchers.IO) {
        val fileEntityList = mutableListOf<GcsUploadLocalFileInfo>()
        val pathMaps = mutableMapOf<String, File>()
        list.forEach { bean ->
            val entity = bean.fileEntity
            val file = File(entity.filePath ?: "")
            // The key is the SHA-256 text with the file length appended. pathMaps only keeps keys
            // distinct, so two identical files get keys such as k and k7.
            var key = GcsUploadRepository.computeSha256(FileInputStream(file)) + file.length()
            // Append random digits until the key is unique.
            while (pathMaps.containsKey(key)) {
                key += Random.nextInt(0, 10)
            }
            pathMaps[key] = file
            fileEntityList.add(GcsUploadLocalFileInfo(key, file.name, filePath = file.absolutePath))
        }

        // Uploads are identified by absolute path, which is how the responses are matched back
        // below.
        GcsUploadRepository.upLoadFile(fileEntityList.map { it.filePath }).let { responses ->
            if (responses.size != list.size) return@withContext false
            val snoreInfos = mutableListOf<ReportSnoreInfo>()
            val req = ReportSnoreReq(list = snoreInfos)
            responses.forEachIndexed { _, response ->
                run lookup@{
                    // fileEntityList was filled in list order, so a matching index also picks the
                    // right bean from list. The first match wins, and a response with no match
                    // adds no entry.
                    fileEntityList.forEachIndexed { index, e ->
                        if (e.filePath == response.fileLocalPath) {
                            val snoreFile = list[index]
                            val entity = snoreFile.fileEntity
                            // The duration is converted to an Int before the division, so partial
                            // seconds are dropped: start 1000 and end 65,900 give 64.
                            snoreInfos.add(
                                ReportSnoreInfo(
                                    entity.snoreType,
                                    entity.originSnoreType,
                                    ((snoreFile.endTime - snoreFile.startTime).toInt()) / 1000,
                                    response.fileLocalPath,
                                    File(entity.filePath ?: "").name,
                                    response.fileNetPath ?: ""
                                )
                            )
                            return@lookup
                        }
                    }
                }
            }

            val result = LunaApiClient.api.snoreTaskReport(req).execute()
            result.isSuccessful && result.body()?.code == 0
        }
    }

    /**
     * Single-clip version of uploadSoundFiles, using a duration the caller supplies. There is no
     * response-count check, so every response adds an entry with the same entity and duration, and
     * with no responses an empty report is still sent.
     */
    suspend fun uploadSoundFile(snore: SleepSoundFileEntity, duration: Int): Boolean = withContext(Dispatchers.IO) {
        val fileEntityList = mutableListOf<GcsUploadLocalFileInfo>()
        val pathMaps = mutableMapOf<String, File>()
        val entity = snore
        val file = File(entity.filePath ?: "")
        var key = GcsUploadRepository.computeSha256(FileInputStream(file)) + file.length()
        // Append random digits until the key is unique.
        while (pathMaps.containsKey(key)) {
            key += Random.nextInt(0, 10)
        }
        pathMaps[key] = file
        fileEntityList.add(GcsUploadLocalFileInfo(key, file.name, filePath = file.absolutePath))

        GcsUploadRepository.upLoadFile(fileEntityList.map { it.filePath }).let { responses ->
            val snoreInfos = mutableListOf<ReportSnoreInfo>()
            val req = ReportSnoreReq(list = snoreInfos)
            responses.forEachIndexed { _, response ->
                snoreInfos.add(
                    ReportSnoreInfo(
                        entity.snoreType,
                        entity.originSnoreType,
                        duration,
                        response.fileLocalPath,
                        File(entity.filePath ?: "").name,
                        response.fileNetPath ?: ""
                    )
                )
            }

            val result = LunaApiClient.api.snoreTaskReport(req).execute()
            result.isSuccessful && result.body()?.code == 0
        }
    }
}
