/*
 * A back action that does nothing when invoked.
 */
package com.health.luna.business.measure.heartrate.ui

internal object HeartRateBackNoOp : () -> Unit {
    override fun invoke() = Unit
}
