/*
 * Adapts a plain callback to a Boolean result and runs it only when granted is true.
 */
package com.health.luna.business.sleep

internal class PermissionResultCallback(private val callback: () -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            callback()
        }
    }

}
