/*
 * Switches the top assembly view between its data state and its empty state based on the visible
 * flag. The binding root is shown or hidden only when viewStubView is false.
 */
package com.health.luna.ui.main.home.view

import androidx.core.view.isVisible

internal class CheckHasSysarioDataTask(
    private val visible: Boolean,
    private val assemblyView: HomeTopSysarioAssemblyView
) {
    fun run() {
        if (visible) {
            if (assemblyView.viewStubView.not()) {
                assemblyView.binding.root.isVisible = true
            }
            // The empty state is always the inverse of visible.
            assemblyView.binding.scienceView.setEmptyState(false)
        } else {
            if (assemblyView.viewStubView.not()) {
                assemblyView.binding.root.isVisible = false
            }
            assemblyView.binding.scienceView.setEmptyState(true)
        }
    }
}
