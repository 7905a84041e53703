/*
 * Runs the callback only when the dialog shown after a denial reports all granted.
 */
package com.health.luna.business.sleep.alarm

internal class PermissionDeniedAction(private val callback: () -> Unit) : ((Boolean) -> Unit) {
    override fun invoke(isGrantedAll: Boolean) {
        if (isGrantedAll) {
            callback()
        }
    }
}
