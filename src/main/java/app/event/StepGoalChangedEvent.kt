package app.event

/** Posted after the step goal changes. */
class StepGoalChangedEvent
