package app.event

/** Posted when an open post turns out to be deleted. */
class PostDeletedEvent(val postId: Long?)
