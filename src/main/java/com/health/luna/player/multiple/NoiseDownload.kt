package com.health.luna.player.multiple

import com.health.luna.model.NoisePlayEntity
import com.health.luna.utils.LogUtil.debugWithTag
import com.health.luna.utils.download.DownLoadManager
import download.DownloadTaskRegistry
import app.breathe.BreatheSoundPaths
import java.util.concurrent.atomic.AtomicInteger

object NoiseDownload {

    suspend fun multipleDownLoad(
        noise: Array<NoisePlayEntity>,
        callback: (resultCode: Int, noisePlayEntities: List<NoisePlayEntity>) -> Unit
    ) {
        // One counter shared by every listener created for this batch.
        val downLoadSuccessCount = AtomicInteger(0)
        noise.forEach { data ->
            val noiseUrl = data.url
            // If any URL already has a running task, the whole batch stops with -1 and the full
            // list.
            val isDownloading =
                DownloadTaskRegistry.tasks[noiseUrl]?.takeIf { it.isActive }
            //验证列表中是否有在下载的音乐
            if (isDownloading != null) {
                //如果有，则不进行下载
                debugWithTag("已经在队列中", "FloLog")
                // 返回 -1 代表已经移入下载队列
                callback(-1, noise.toList())
                return@multipleDownLoad
            }
            // downloading
            data.downloadStatus = 2
            // Starts one download per entry. The callback fires once per batch, so an empty array
            // never calls it.
            DownLoadManager.download(
                noiseUrl, data.url, BreatheSoundPaths.getFolderPath("noise"),
                data.fileName, true,
                DownloadCallback(downLoadSuccessCount, noise, callback)
            )
        }
        // Suspends until the batch is down, so the caller's scope is still active when the
        // callback hands the files to the players (a cancel throws here instead).
        noise.forEach { DownloadTaskRegistry.tasks[it.url]?.join() }
    }
}
