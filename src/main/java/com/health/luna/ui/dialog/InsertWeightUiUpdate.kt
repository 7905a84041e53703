/*
 * Passes the saved weight and the dialog's unit to onConfirm, then closes the dialog.
 */
package com.health.luna.ui.dialog

class InsertWeightUiUpdate(
    private val weight: Float,
    private val dialog: HWChooseDialog
) {
    fun run() {
        dialog.onConfirm?.invoke(weight, dialog.unit)
        dialog.dismiss()
    }
}
