package app.coroutine

import dispatch.Removed
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * A handler node that can itself be the job state; dispose() detaches it whether it is the single
 * state or sits in a list.
 */
abstract class JobListNode: LockFreeNodeBase(),DisposableHandle,Incomplete {
    lateinit var job:JobSupport
    final override fun dispose() {
        val jobSupport = job
        while (true) { // lock-free loop on job state
            val state = jobSupport.currentState()
            if (state !is JobListNode) { // state is not a single node
                if (state !is Incomplete || state.getList() == null) return // go away -- no work to be done
                // otherwise, unlink this node from the list
                while (true) {
                    // If this is already a Removed marker, or this node itself, nothing is left to
                    // unlink.
                    val next = e()
                    if (next is Removed) return
                    if (next === this) return
                    next as LockFreeLinkedListNode
                    val removedRefUpdater = LockFreeLinkedListNode.v
                    // Reuses the Removed wrapper cached on next, creating and lazily publishing
                    // one on first use.
                    var removed = removedRefUpdater.get(next) as Removed?
                    if (removed == null) {
                        removed = Removed(next)
                        removedRefUpdater.lazySet(next, removed)
                    }
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.n
                        // On success the link now points at the marker, c() runs on next, and
                        // dispose ends.
                        if (nextUpdater.compareAndSet(this, next, removed)) {
                            next.c()
                            return
                        }
                        // A changed link restarts the outer loop with a fresh value; an unchanged
                        // one repeats the CAS.
                        if (nextUpdater.get(this) !== next) break
                    }
                }
            }
            if (state !== this) {
                return  // another node is the job state
            }
            // this node is the job state: replace it with the empty active state
            do {
                // Retries while the state is still this node; otherwise the outer loop re-reads
                // it.
                if (JobSupport.stateUpdater.compareAndSet(jobSupport, state, CoroutineSupport.EMPTY_ACTIVE)) return
            } while (JobSupport.stateUpdater.get(jobSupport) === state)
        }
    }

    final override fun getList(): NodeList? {
        return null
    }

    final override val isActive:Boolean get() = true

    final override fun toString(): String {
        return "${javaClass.simpleName}@${addressOf(this)}[job@${addressOf(job)}]"
    }
}
