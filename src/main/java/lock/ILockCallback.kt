package lock

/**
 * Asked before a locked item plays: true holds playback and offers an unlock, after which runnable
 * resumes it; false lets it play at once.
 */
interface ILockCallback {
    fun checkLock(runnable: Runnable): Boolean
}
