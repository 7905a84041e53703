package event

/** Posted after the follow state of a video author changes. */
data class FollowEvent(val mediaId: String, val followFlag: Int)
