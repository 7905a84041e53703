package event

/** Posted with the noise mix that should be played. */
class NoiseIdEvent(val id: Int)
