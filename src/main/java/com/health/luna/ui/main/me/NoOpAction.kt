package com.health.luna.ui.main.me

/**
 * Callback that does nothing.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Stateless singleton, so using it as a placeholder callback allocates nothing.
     */
    override fun invoke() {
    }
}
