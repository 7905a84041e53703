package event

/** Posted once the splash is shown. */
class SplashShownEvent
