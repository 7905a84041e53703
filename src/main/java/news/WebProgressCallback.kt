package news

/** Told of a news page's load progress, 0 to 100, and when its title has come (the page is ready). */
interface WebProgressCallback {
    fun onProgress(progress: Int)

    fun isReady() {}
}
