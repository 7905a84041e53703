/*
 * Base coroutine that serves as its own job, as the completion continuation of the block it
 * starts, and as the scope that block runs in. Its context is the parent context with this
 * coroutine added. Construction links it to the parent's job. startCoroutine launches the block in
 * the style chosen by CoroutineStart. Every result then passes through resumeWith into
 * makeCompletingOnce and on to resumeInternal, which calls afterCompletion. The final state
 * reaches subclasses through the onCancelledCompletion and onSuccess hooks.
 */
package app.coroutine

import dispatch.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.internal.ThreadContextKt

abstract class AbstractCoroutine<T>(
    parentContext: CoroutineContext,
    active: Boolean
): JobSupport(active), Continuation<T>, CoroutineScope {
    /**
     * The init block runs before `context` is initialized, and `context` stores this coroutine
     * under Job.Key, so the parent job must be read from parentContext.
     */
    init {
        initParentJob(parentContext[Job.Key])
    }

    final override val coroutineContext: CoroutineContext get() = context
    /**
     * Adding this puts the coroutine under Job.Key, so code inside the block sees it as its job.
     */
    final override val context: CoroutineContext = parentContext + this
    override val isActive: Boolean get() = super.isActive

    final override fun cancellationName(): String = "${javaClass.simpleName} was cancelled"

    final override fun handleOnCompletionException(exception: CompletionHandlerException) {
        handleCoroutineException(context, exception)
    }
    final override fun stateDescription(): String = super.stateDescription()

    /**
     * A CompletedExceptionally state passes its cause and whether its handled flag is nonzero; any
     * other state is the plain result cast to T.
     */
    final override fun onCompletionInternal(state: Any?) {
        if (state is CompletedExceptionally) {
            onCancelledCompletion(CompletedExceptionally.handledUpdater.get(state) != 0, state.cause)
        } else {
            onSuccess(state as T)
        }
    }

    open fun onCancelledCompletion(handled: Boolean, cause: Throwable) {}

    open fun onSuccess(value: T) {}

    open fun resumeInternal(state: Any?) = afterCompletion(state)

    fun <R : AbstractCoroutine<*>> startCoroutine(start: CoroutineStart, receiver: R,
        block: suspend R.() -> T) {
        when (start) {
            CoroutineStart.DEFAULT -> {
               try {
                    // A synchronous throw during start completes this coroutine with the failure
                    // and is then rethrown to the caller.
                    block.createCoroutineUnintercepted(receiver, this).intercepted().resumeCancellableWith(Result.success(Unit), null)
               } catch (e: Throwable) {
                    resumeWith(Result.failure(e))
                    throw e
               }

            }
            CoroutineStart.LAZY -> {

            }
            CoroutineStart.ATOMIC -> {
                // Resumes through plain resumeWith rather than resumeCancellableWith.
                block.createCoroutineUnintercepted(receiver, this).intercepted().resumeWith(Result.success(Unit))
            }
            CoroutineStart.UNDISPATCHED -> {
                // run the block right here with this coroutine's thread context installed
                val value = try {
                    val context = this.context
                    val oldState = ThreadContextKt.c(context, null)
                    try {
                        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                    } finally {
                        ThreadContextKt.a(context, oldState)
                    }
                } catch (e: Throwable) {
                    resumeWith(Result.failure(e))
                    return
                }
                // A COROUTINE_SUSPENDED return means the block will resume this continuation
                // later, so only an immediate value completes it here; an exception is recorded as
                // failure without being rethrown.
                if (value !== COROUTINE_SUSPENDED) resumeWith(Result.success(value as T))


            }

        }
    }

    /**
     * A failure is wrapped as CompletedExceptionally with handled set to false, and a success
     * value passes unchanged; COMPLETING_WAITING_CHILDREN means children are still running, so
     * resumeInternal is skipped for now.
     */
    final override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.exceptionOrNull()?.let { CompletedExceptionally(false, it) } ?: result.getOrNull())
        if (state === CoroutineSupport.COMPLETING_WAITING_CHILDREN) return
        resumeInternal(state)
    }

}
