package app.pool

/** The single-worker pool of the ad-session layer; AdSession.createSession needs it activated first. */
class TaskPool(val size: Int) {
    @Volatile
    var isActivated = false
}
