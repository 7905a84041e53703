/*
 * Cancel action for the delete dialog; invoking it does nothing.
 */
package com.health.luna.business.measure.heartrate.ui

internal object HeartRateDeleteCancel : () -> Unit {
    override fun invoke() = Unit
}
