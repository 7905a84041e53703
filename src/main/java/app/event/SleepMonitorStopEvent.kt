package app.event

/** Posted when the sleep monitor stops. */
class SleepMonitorStopEvent
