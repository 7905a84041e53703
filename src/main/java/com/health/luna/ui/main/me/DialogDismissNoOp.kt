/*
 * Callback that accepts a DialogFragment and does nothing with it.
 */
package com.health.luna.ui.main.me

import androidx.fragment.app.DialogFragment

internal object DialogDismissNoOp : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
    }
}
