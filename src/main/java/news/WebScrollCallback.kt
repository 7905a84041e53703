package news

/** Told how far a news page scrolled since the last change, positive when it moves down. */
interface WebScrollCallback {
    fun onScrolled(diff: Int)
}
