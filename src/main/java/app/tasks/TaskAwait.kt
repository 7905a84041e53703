/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result, rethrows its
 * exception, or throws CancellationException if it was cancelled. A task that is already complete
 * is settled at once, without suspending.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

suspend fun <T> task(task: Task<T>): T {
    if (task.isComplete) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                return task.result
            }
        } else {
            throw exception
        }
    } else {
        return suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(DirectExecutor.INSTANCE, TaskCompletionListener(continuation))
        }
    }
}
