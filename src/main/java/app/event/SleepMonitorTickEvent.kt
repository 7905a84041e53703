package app.event

/** Posted on each tick of the sleep monitor. */
class SleepMonitorTickEvent
