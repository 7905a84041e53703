package app.event

/** Posted after the play history changes. */
class MyMusicHistoryChangedEvent
