package app.event

/** Posted from the pregnancy notification. */
class PregnancyEvent
