/*
 * Invoking it has no effect; one shared object serves every caller.
 */
package com.health.luna.ui.main.me

object ItemClickNoOp : () -> Unit {

    override fun invoke() {
    }
}
