package com.health.luna.business.water.ui

/**
 * Cancel of the delete prompt: the record stays.
 */
internal object WaterHistoryCancelAction : () -> Unit {
    override fun invoke() = Unit
}
