/*
 * Counts finished downloads of a batch (successes and errors alike) in the shared counter and
 * marks each matching entity's downloadStatus; the finish that brings the count to the array size
 * reports the whole array, with 0 or -1.
 */
package com.health.luna.player.multiple

import com.health.luna.model.NoisePlayEntity
import download.DownloadListener
import java.util.concurrent.atomic.AtomicInteger

class DownloadCallback(
    private val adapter: AtomicInteger,
    private val noisePlayEntity: Array<NoisePlayEntity>,
    private val callback: (resultCode: Int, noisePlayEntities: List<NoisePlayEntity>) -> Unit
) :
    DownloadListener {

    override fun onStart(noiseUrl: String) {
    }

    override fun onProgress(noiseUrl: String, percent: Int) {
    }

    override fun onSuccess(noiseUrl: String, savePath: String) {
        // addAndGet returns the new count, so only the finish that makes it equal the size fires
        // the callback.
        val addAndGet = adapter.addAndGet(1)
        for (data in noisePlayEntity) {
            if (data.url == noiseUrl) {
                // downloaded
                data.downloadStatus = 0
                break
            }
        }
        if (addAndGet == noisePlayEntity.size) {
            // With three entities and one earlier error, the third finish finds status 1 and
            // reports -1.
            val resultCode = if (noisePlayEntity.any { it.downloadStatus == 1 }) -1 else 0
            callback.invoke(resultCode, noisePlayEntity.toList())
        }
    }

    override fun onError(noiseUrl: String, error: Throwable) {
        val addAndGet = adapter.addAndGet(1)
        for (data in noisePlayEntity) {
            if (data.url == noiseUrl) {
                // download failed
                data.downloadStatus = 1
                break
            }
        }
        if (addAndGet == noisePlayEntity.size) {
            callback.invoke(-1, noisePlayEntity.toList())
        }
    }
}
