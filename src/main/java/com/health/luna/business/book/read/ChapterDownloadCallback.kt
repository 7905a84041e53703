package com.health.luna.business.book.read

import kotlinx.coroutines.CompletableDeferred
import download.DownloadListener

/** DownLoadManager 回调 -> CompletableDeferred 桥接 */
class ChapterDownloadCallback(
    private val deferred: CompletableDeferred<Boolean>
) : DownloadListener {
    override fun onSuccess(key: String, path: String) {
        // complete is honoured only the first time, so any later onSuccess or onError is ignored.
        deferred.complete(true)
    }
    override fun onError(key: String, throwable: Throwable) {
        deferred.complete(false)
    }
    override fun onProgress(key: String, progress: Int) {
    }
    override fun onStart(key: String) {
    }
}
