package app.event

/** Posted after the weather location changes. */
class WeatherUpdateEvent
