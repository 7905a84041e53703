/*
 * Runs the callback only when permission is granted; a denial does nothing.
 */
package com.health.luna.business.sleep.alarm

private class PermissionResultHandler(
    private val callback: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) callback()
    }
}
