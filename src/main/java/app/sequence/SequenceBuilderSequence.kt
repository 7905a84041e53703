/*
 * Runs the suspend builder block again through the standard library iterator builder each time
 * iterator is called, so every iteration starts fresh.
 */
package app.sequence

class SequenceBuilderSequence<T>(private val builderAction: suspend SequenceScope<T>.() -> Unit) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator(builderAction)
}
