/*
 * Passes record display to the view's showCurrentTextDay and does nothing else.
 */
package com.health.luna.ui.main.home.view

private class SetSysarioRecordLambda(private val view: HomeTopPrePregnancyAssemblyView) {
    operator fun invoke() {
        view.showCurrentTextDay()
    }
}
