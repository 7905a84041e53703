/*
 * Loads snore labels off the main thread, optionally keeps only the AI ones, and downloads each
 * missing Lottie animation into the shared animation folder. The loaded list is returned at once,
 * while completion reports the download outcome later from the download listener callbacks.
 */
package com.health.luna.business.sleep

import com.health.luna.db.table.SnoreLabelEntity
import com.health.luna.utils.download.DownLoadManager
import download.DownloadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载标签，将动画下载成文件，全部下载结束后才通知调用方成功
 */
internal suspend fun loadAiLabelWithDownFile(
    labelLoader: suspend (labels: List<SnoreLabelEntity>) -> Unit,
    aiOnly: Boolean,
    completion: ((List<SnoreLabelEntity>?, Boolean) -> Unit)?,
): List<SnoreLabelEntity>? {
    var result: List<SnoreLabelEntity>? = null
    // The label loader runs on the IO dispatcher.
    result = withContext(Dispatchers.IO) { loadAiLabel(labelLoader) }

    if (aiOnly) result = result?.filter { it.aiFlag == 1 }

    val need: List<SnoreLabelEntity>? = result?.filter {
        // 需要从网络下载
        !it.animationUrl.isNullOrEmpty() &&
                // 本地文件不存在
                !it.snoreLottieFileExist()
    }

    // A null result, or every animation already on disk, reports success immediately with a null
    // list.
    if (need.isNullOrEmpty()) {
        completion?.invoke(null, true)//立即回调成功，也就是不需要下载
        return result
    }

    var downloadCount = 0

    // Counts successful downloads; with three labels needing files, the third success makes the
    // count 3 and delivers the full result.
    val onAllComplete: () -> Unit = {
        if (++downloadCount == need.size) {
            completion?.invoke(result, true)//全部下载结束
        }
    }

    need.forEach { label ->
        val lottieUrl = label.animationUrl ?: ""
        DownLoadManager.download(
            lottieUrl,
            lottieUrl,
            SnoreLabelEntity.snoreLottieDir,
            label.getFileName() ?: "",
            true,
            object : DownloadListener {
                override fun onError(key: String, throwable: Throwable) {
                    // Each failed download reports failure separately, and the counter then never
                    // reaches the needed total, so success is not reported.
                    completion?.invoke(null, false)//任务失败
                }

                override fun onProgress(key: String, progress: Int) {
                }

                override fun onStart(key: String) {
                }

                override fun onSuccess(key: String, path: String) {
                    onAllComplete()
                }
            }
        )
    }

    // This returns before the downloads finish.
    return result
}
