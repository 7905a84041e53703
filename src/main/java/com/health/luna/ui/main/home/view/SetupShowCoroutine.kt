/*
 * Makes the assembly view visible; nothing in it actually suspends.
 */
package com.health.luna.ui.main.home.view

import android.view.View

private class SetupShowCoroutine(private val view: HomeTopPrePregnancyAssemblyView)  {
    suspend fun run() {
        view.visibility = View.VISIBLE
    }
}
