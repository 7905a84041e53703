package app.nolog

import download.DownloadListener

/**
 * Discards every event, for use where nothing should be recorded.
 */
class NoOpLogger : DownloadListener {
    override fun recordError(key: String, throwable: Throwable) {
        // do nothing.
    }

    override fun recordKey(key: String) {
        // do nothing.
    }

    override fun recordPath(key: String, path: String) {
        // do nothing.
    }

    override fun recordValue(key: String, value: Int) {
        // do nothing.
    }
}
