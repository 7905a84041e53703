/*
 * Coroutine that wakes a thread parked on it once it completes; unpark is skipped when that same
 * thread finishes the coroutine, because it is running rather than parked.
 */
package app.coroutine

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class ThreadBlockingCoroutine<T>(parentContext: CoroutineContext,
    val blockedThread: Thread,
    val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true) {
    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread)
            LockSupport.unpark(blockedThread)
    }

}
