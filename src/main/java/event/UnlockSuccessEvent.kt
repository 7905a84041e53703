package event

/** Posted after the PIN lock is unlocked. */
class UnlockSuccessEvent
