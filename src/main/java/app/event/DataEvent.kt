package app.event

/** Tells home whether the native ad should show on the next scroll check. */
class DataEvent(val value: Boolean)
