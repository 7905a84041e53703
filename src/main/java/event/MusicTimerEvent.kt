package event

/** Posted after the music timer is set. */
class MusicTimerEvent
