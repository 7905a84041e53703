/*
 * Lazily skips the first count items of another sequence. The skipping is redone for each new
 * iterator. drop folds chained drops into a single wrapper where it can, so repeated drops do not
 * stack up layers.
 */
package app.sequence

internal class DropSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int): Sequence<T>, Droppable<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count."}
    }

    /**
     * drop(3).drop(2) becomes one DropSequence over the source with count 5. If count + n
     * overflows to a negative Int, for example Int.MAX_VALUE + 1, it wraps this sequence instead.
     */
    override fun drop(n: Int): Sequence<T> {
        val desiredCount = count + n
        return if (desiredCount < 0) DropSequence(this, n) else DropSequence(sequence, desiredCount)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var left = count
        // Skipping is deferred until the first hasNext or next call. It stops when left reaches 0
        // or the source runs out, so a source shorter than count yields nothing.
        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left --
            }
        }
        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }
    }
}
