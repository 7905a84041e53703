package event

/** Posted when the noise sounds have loaded. */
class LoadFinishedEvent
