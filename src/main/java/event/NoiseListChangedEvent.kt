package event

/** Posted when the list of playing noises changes. */
class NoiseListChangedEvent
