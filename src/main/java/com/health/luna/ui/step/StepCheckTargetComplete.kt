/*
 * Function object that forwards each invocation to MainAction.onTargetComplete.
 */
package com.health.luna.ui.step

import com.health.luna.ui.main.MainAction

object StepCheckTargetComplete : () -> Unit {
    override fun invoke() {
        MainAction.onTargetComplete()
    }
}
