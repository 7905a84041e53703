/*
 * A close listener for the rating dialog that does nothing.
 */
package com.health.luna.ui.main.home.delegate

import androidx.fragment.app.DialogFragment

internal object ScoreGuideCloseListener : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {

    }
}
