/*
 * Invokable action that does nothing and returns Unit when called.
 */
package com.health.luna.business.water.ui

internal object WaterHistoryNoopAction : () -> Unit {
    override fun invoke() = Unit
}
