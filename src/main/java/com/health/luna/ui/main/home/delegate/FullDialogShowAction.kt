/*
 * Wraps a no-argument action so that invoking this object runs it.
 */
package com.health.luna.ui.main.home.delegate

internal class FullDialogShowAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
