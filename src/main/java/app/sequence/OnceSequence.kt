/*
 * Wraps a sequence so that its iterator can be obtained only once. getAndSet(null) is atomic, so
 * even among concurrent callers only one receives the source, and every later call throws
 * IllegalStateException.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: Sequence<T>): Sequence<T> {
    private val sourceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> = (sourceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")).iterator()
}
