/*
 * Yields getInitialValue() first and then each getNextValue(previous), stopping at the first null.
 * Every iterator restarts from the initial value. Example: an initial value of 1 with next x*2,
 * returning null once the result would pass 8, yields 1, 2, 4, 8.
 */
package app.sequence

public class GeneratedSequence<T> (
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
): Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextItem: T? = null
        // -2 means nothing has been computed, -1 means the last item was consumed, 1 means
        // nextItem is ready, and 0 means the sequence has ended.
        private var nextState: Int = -2

        private fun calcNext() {
            nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            // nextItem is kept after being returned because the next calcNext passes it to
            // getNextValue.
            val result = nextItem as T
            nextState = -1
            return result
        }
    }
}
