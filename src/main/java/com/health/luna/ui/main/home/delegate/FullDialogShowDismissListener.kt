/*
 * Adapts a no-argument action into a dialog listener that ignores the DialogFragment and runs the
 * action.
 */
package com.health.luna.ui.main.home.delegate

import androidx.fragment.app.DialogFragment

internal class FullDialogShowDismissListener(
    private val action: () -> Unit
) : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        action()
    }
}
