package app.event

/** Posted when the user picks another sleep timer, so the players reschedule it. */
class TimerChangedEvent
