package app.event

/** Progress of a post being published: status 1 posting, 2 done, 3 failed. One row per id. */
data class PostPublicEvent(val id: Long, var status: Int)
