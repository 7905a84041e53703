package app.event

/** Posted when the sleep permissions the guide asks for are granted; carries nothing. */
class BusEvent
