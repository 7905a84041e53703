package event

/** Asks the home page to reload. */
class HomeReloadEvent
