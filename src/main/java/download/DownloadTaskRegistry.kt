/*
 * Keeps the two maps in step under the object's lock. A second put with the same key replaces the
 * earlier job and listener.
 */
package download

import kotlinx.coroutines.Job

/** The downloads running now and their listeners, by key. */
object DownloadTaskRegistry {
    val tasks = HashMap<String, Job>()
    private val listeners = HashMap<String, DownloadListener>()

    @Synchronized
    fun put(key: String, job: Job, listener: DownloadListener) {
        tasks[key] = job
        listeners[key] = listener
    }

    @Synchronized
    fun getListener(key: String): DownloadListener? = listeners[key]

    @Synchronized
    fun remove(key: String) {
        tasks.remove(key)
        listeners.remove(key)
    }
}
