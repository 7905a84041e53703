/*
 * Singleton no-argument callback whose invocation does nothing.
 */
package com.health.luna.business.sleep.mymusic

object ConfirmRemoveAction : () -> Unit {

    override fun invoke() {

    }

}
