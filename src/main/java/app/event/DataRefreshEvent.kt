package app.event

/** Posted after the period data is saved; changed is true when the data set itself changed. */
class DataRefreshEvent(val changed: Boolean)
