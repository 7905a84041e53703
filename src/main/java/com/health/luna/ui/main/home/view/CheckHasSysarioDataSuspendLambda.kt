/*
 * Shows the card's root and clears the science view's empty state when hasSysarioData is true;
 * otherwise hides the root and sets the empty state.
 */
package com.health.luna.ui.main.home.view

import android.view.View

private class CheckHasSysarioDataSuspendLambda(
    private val hasSysarioData: Boolean,
    private val view: HomeTopPrePregnancyAssemblyView
) {
    suspend operator fun invoke() {
        if (hasSysarioData) {
            view.binding.root.visibility = View.VISIBLE
            view.binding.scienceView.setEmptyState(false)
        } else {
            view.binding.root.visibility = View.GONE
            view.binding.scienceView.setEmptyState(true)
        }
    }
}
