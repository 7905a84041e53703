/*
 * Makes the assembly view visible when run.
 */
package com.health.luna.ui.main.home.view

import androidx.core.view.isVisible

internal class ShowViewAction(private val view: HomeTopSysarioAssemblyView) {
    fun run() {
        view.isVisible = true
    }
}
