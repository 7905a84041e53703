package events

/** State of the user's post; 2 means published. */
class UserPostStateEvent(val state: Int)
