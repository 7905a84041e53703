package events

/** Posted after the user's posts change. */
class UserPostChangedEvent
