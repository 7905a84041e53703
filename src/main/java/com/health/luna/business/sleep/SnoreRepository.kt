package com.health.luna.business.sleep

import api.LunaApiClient
import app.time.TimeUtils
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SnoreModelEntity
import com.health.luna.network.entity.BaseResponse

object SnoreRepository {

    suspend fun loadSnoreModel(
        forceUpdate: Boolean,
        onModelReady: (suspend (SnoreModelEntity?) -> Unit)?,
        onResult: (suspend (SnoreModelEntity?) -> Unit)?,
    ) {
        // Captured once so the expiry check and the stored updateTime use the same instant.
        val now = TimeUtils.currentTimeMillis()
        val dao = SQLDatabase.getInstance().snoreModelDao
        var localModelEntity = dao.querySnoreModelEntity()
        // A row whose file is missing is treated the same as having no model.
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
                    // A URL without the ".tflite" suffix is rejected: onResult gets null and
                    // onModelReady is never called.
                    if (!remoteUrl.endsWith(".tflite")) {
                        onResult?.invoke(null)
                        return
                    }
                    local.snoreModelUrl = remoteUrl
                    local.updateTime = now
                    // Null here because no usable local model exists yet. The refresh path passes
                    // the current local model instead.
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
                    // Same URL only refreshes updateTime, so the next server check waits another
                    // 24 hours from now.
                    if (localModelEntity.snoreModelUrl == remoteUrl) {
                        // 服务器模型和本地没有区别，刷新更新时间
                        localModelEntity.updateTime = now
                        dao.insertSnoreModelEntity(localModelEntity)
                        onResult?.invoke(localModelEntity)
                    } else {
                        // 服务器模型和本地不同，需要更新保存
                        if (!remoteUrl.isNullOrEmpty() && remoteUrl.endsWith(".tflite")) {
                            onModelReady?.invoke(localModelEntity)
                            // Keeps the old id and old updateTime, unlike the first-download path,
                            // which stamps `now`.
                            val newEntity = SnoreModelEntity(
                                id = localModelEntity.id,
                                snoreModelUrl = remoteUrl,
                                updateTime = localModelEntity.updateTime
                            )
                            // The old file is captured before the entity is replaced, so
                            // saveSnoreModel still receives it.
                            val oldSnoreFile = localModelEntity.snoreFile
                            saveSnoreModel(forceUpdate, newEntity, oldSnoreFile, snoreLoadCallback(forceUpdate, onResult))
                        } else {
                            onResult?.invoke(localModelEntity)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the refresh request fails, the existing local model is still returned. A
                    // failed first download returns null instead.
                    onResult?.invoke(localModelEntity)
                }
            } else {
                // 本地模型没过期，直接返回
                onResult?.invoke(localModelEntity)
            }
        }
    }
}
