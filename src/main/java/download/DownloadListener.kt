package download

/** What a download by DownLoadManager reports, by its key; called on the main thread. */
interface DownloadListener {
    fun onStart(key: String)
    fun onProgress(key: String, progress: Int)
    fun onSuccess(key: String, path: String)
    fun onError(key: String, throwable: Throwable)
}
