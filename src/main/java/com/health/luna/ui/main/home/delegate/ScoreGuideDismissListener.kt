/*
 * A dismiss listener for the score guide dialogs that does nothing.
 */
package com.health.luna.ui.main.home.delegate

import androidx.fragment.app.DialogFragment

internal object ScoreGuideDismissListener : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
    }
}
