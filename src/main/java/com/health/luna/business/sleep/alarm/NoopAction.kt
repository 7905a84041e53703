package com.health.luna.business.sleep.alarm

/**
 * A callback that does nothing, for places that need an action.
 */
internal object NoopAction : () -> Unit {
    override fun invoke() { /* no-op */
    }
}
