package app.event

/** Posted from the pregnancy notification to scroll home to the breathing card. */
class ScrollBreatheEvent
