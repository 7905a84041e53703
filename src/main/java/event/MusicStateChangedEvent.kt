package event

/** Posted when music starts, pauses or changes. */
class MusicStateChangedEvent
