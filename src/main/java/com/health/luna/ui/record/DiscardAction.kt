/*
 * Wraps a no-argument action as a separate callback object; invoking it just runs that action.
 */
package com.health.luna.ui.record

internal class DiscardAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
