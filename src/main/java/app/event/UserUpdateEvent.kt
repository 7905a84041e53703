package app.event

/** Posted after the user's profile changes. */
class UserUpdateEvent
