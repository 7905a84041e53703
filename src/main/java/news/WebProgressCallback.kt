package news

/** Told of a news page's load progress, 0 to 100. */
interface WebProgressCallback {
    fun onProgress(progress: Int)

    /** The page's title has arrived. */
    fun isReady() {}
}
