package com.health.luna.business.sleep.mymusic

/** Does nothing once a remove has been confirmed. */
object ConfirmRemoveCallback : () -> Unit {
    /**
     * As an object, every caller shares this one stateless instance.
     */
    override fun invoke() {
    }
}
