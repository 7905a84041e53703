package app.event

/** Posted after the statistics dialog of the sleep report is handled. */
class ShowAlreadyAddDialogEvent
