package app.coroutine

import dispatch.ContextScope
import dispatch.MainDispatchers
import dispatch.ScopeCoroutine
import intrinsics.startUndispatchedOrReturn
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Wraps the context in a scope, adding a fresh job when it has none.
fun newScope(context: CoroutineContext): ContextScope =
    ContextScope(if (context[Job.Key] == null) context + JobImpl(null) else context)

fun createDefaultScope(): ContextScope = ContextScope(CoroutineSupport.createJob() + MainDispatchers.dispatcher)

fun CoroutineScope.cancelScope(cause: CancellationException?) {
    // A scope with no Job throws here rather than silently doing nothing.
    val job = coroutineContext[Job.Key]
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

// Runs the block in a child scope of the caller and suspends until it finishes.
suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = ScopeCoroutine(continuation, continuation.context)
        // Its result, or the suspend marker, is handed back so the caller either gets the value at
        // once or suspends.
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

/**
 * A context without a Job counts as active.
 */
fun CoroutineScope.isScopeActive(): Boolean = coroutineContext[Job.Key]?.isActive ?: true
