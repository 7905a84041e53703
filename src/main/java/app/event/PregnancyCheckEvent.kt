package app.event

/** Posted after a pregnancy check-up is added, changed or deleted. */
class PregnancyCheckEvent
