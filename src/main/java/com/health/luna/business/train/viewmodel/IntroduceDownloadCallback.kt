/*
 * Relays download events to an IntroduceItem: success stores the saved file path, and both success
 * and failure complete its downloadDone signal so any awaiting code resumes.
 */
package com.health.luna.business.train.viewmodel

import download.DownloadListener

class IntroduceDownloadCallback(val item: TrainIntroduceModel.IntroduceItem) : DownloadListener {
    override fun onStart(key: String) {

    }

    override fun onProgress(key: String, progress: Int) {
    }

    override fun onSuccess(key: String, path: String) {
        item.localPath = path
        item.downloadDone.complete(Unit)
    }

    override fun onError(key: String, throwable: Throwable) {
        item.downloadDone.complete(Unit)
    }
}
