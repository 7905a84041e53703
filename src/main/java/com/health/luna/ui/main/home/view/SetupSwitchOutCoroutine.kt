/*
 * Hides the view but keeps its layout space, then calls switchOutUI if set.
 */
package com.health.luna.ui.main.home.view

import android.view.View

private class SetupSwitchOutCoroutine(private val view: HomeTopPrePregnancyAssemblyView) {
    suspend fun run() {
        view.visibility = View.INVISIBLE
        view.switchOutUI?.invoke()
    }
}
