package app.event

/**
 * Posted on the event bus after treatments are deleted, so the record screen reloads them.
 */
class TreatmentsUpdatedEvent
