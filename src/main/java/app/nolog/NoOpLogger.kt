package app.nolog

import download.DownloadListener

/**
 * Discards every event, for use where nothing should be recorded.
 */
class NoOpLogger : DownloadListener {
    override fun onError(key: String, throwable: Throwable) {
        // do nothing.
    }

    override fun onStart(key: String) {
        // do nothing.
    }

    override fun onSuccess(key: String, path: String) {
        // do nothing.
    }

    override fun onProgress(key: String, value: Int) {
        // do nothing.
    }
}
