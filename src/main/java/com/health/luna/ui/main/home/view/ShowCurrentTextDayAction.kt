/*
 * Adapts showCurrentTextDayUI into a () -> Unit callback object.
 */
package com.health.luna.ui.main.home.view

internal class ShowCurrentTextDayAction(private val assemblyView: HomeTopSysarioAssemblyView) :
    () -> Unit {
    override fun invoke() {
        assemblyView.showCurrentTextDayUI()
    }
}
