package app.event

/** Posted when the step count changes. */
class StepUpdateEvent
