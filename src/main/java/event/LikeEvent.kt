package event

/** Posted after a video is liked or unliked. */
data class LikeEvent(val videoId: String, val likeFlag: Int, val likeCount: Int)
