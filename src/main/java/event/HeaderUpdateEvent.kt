package event

/** Asks the my-music header to leave edit mode. */
class HeaderUpdateEvent
