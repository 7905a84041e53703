package app.event

/** Posted after a temperature is added or deleted. */
class TemperatureChangeEvent
