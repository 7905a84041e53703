/*
 * A function object that does nothing when invoked, for callers that need a callback.
 */
package com.health.luna.business.sleep

internal object EmptyAlarmNoOp : () -> Unit {
    override fun invoke() {
    }
}
