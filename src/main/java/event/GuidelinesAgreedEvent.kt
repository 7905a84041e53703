package event

/** Posted when the community guidelines are agreed to. */
class GuidelinesAgreedEvent
