/*
 * Hides the view while keeping its layout space, then calls switchOutUI if one is set.
 */
package com.health.luna.ui.main.home.view

import androidx.core.view.isInvisible

internal class SwitchOutViewAction(
    private val view: HomeTopSysarioAssemblyView
) {
    fun run() {
        view.isInvisible = true
        view.switchOutUI?.invoke()
    }
}
