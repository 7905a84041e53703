package animation

/** Posted when a constellation is picked, before the choice is handed on. */
class ConstellationAnimationEvent
