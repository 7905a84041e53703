package app.event

/** Posted after a PIN is set; isOpen turns the biometric unlock on. */
class PinCodeUpdateEvent(val isOpen: Boolean)
