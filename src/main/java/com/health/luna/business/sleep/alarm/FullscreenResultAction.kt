/*
 * Runs the callback only when the full-screen permission check reports a grant.
 */
package com.health.luna.business.sleep.alarm

internal class FullscreenResultAction(private val callback: () -> Unit)
        : ((Boolean) -> Unit) {
    override fun invoke(granted: Boolean) {
        if (granted) {
            callback()
        }
    }
}
