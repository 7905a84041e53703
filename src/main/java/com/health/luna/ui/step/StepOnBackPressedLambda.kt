/*
 * Wraps a callback as a function object; invoking it only runs that callback.
 */
package com.health.luna.ui.step

class StepOnBackPressedLambda(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }

}
