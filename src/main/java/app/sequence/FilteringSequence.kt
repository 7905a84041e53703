/*
 * Lazily yields the source items whose predicate result equals sendWhenMatch. The public
 * constructor fixes that flag to false, so it yields the items for which the predicate returns
 * false. One item is looked ahead at a time and cached between hasNext and next.
 */
package app.sequence

class FilteringSequence<T> private constructor(
    private val sequence: Sequence<T>,
    private val sendWhenMatch: Boolean,
    private val predicate: (T) -> Boolean) : Sequence<T> {

    constructor(sequence: Sequence<T>, predicate: (T) -> Boolean) : this(sequence, false, predicate)

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        // -1 means the next item has not been computed yet, 1 means nextItem holds a pending item,
        // and 0 means the source is exhausted.
        var nextState: Int = -1
        var nextItem: T? = null

        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhenMatch) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }


        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calcNext()
            }
            return nextState == 1
        }

        // Resetting the state to -1 makes the following call advance past this item. At the end of
        // the source it throws NoSuchElementException. The cast is used instead of !!, so null
        // items of a nullable T still pass through.
        override fun next(): T {
            if (nextState == -1) {
                calcNext()
            }
            if (nextState == 0) throw NoSuchElementException()
            val value = nextItem as T
            nextItem = null
            nextState = -1
            return value
        }
    }
}
