/*
 * Relays download events to a TrainGoState: success stores the saved image path, and both success
 * and failure complete its done signal so any awaiting code resumes.
 */
package com.health.luna.business.train.viewmodel

import download.DownloadListener

class TrainGoCallback(val state: TrainGoModel.TrainGoState) : DownloadListener {
    override fun onStart(key: String) {

    }

    override fun onProgress(key: String, progress: Int) {
    }

    override fun onSuccess(key: String, path: String) {
        state.imagePath = path
        state.done.complete(Unit)
    }

    override fun onError(key: String, throwable: Throwable) {
        state.done.complete(Unit)
    }
}
