/*
 * Runs the given suspending block once, adding nothing around it.
 */
package com.health.luna.business.sleep.report

internal suspend fun wrapSetDataNextAction(block: suspend () -> Unit) {
    block()
}
