/*
 * Passes the saved temperature and the dialog's unit to onConfirm, then closes the dialog.
 */
package com.health.luna.ui.dialog

class InsertTemperatureUiUpdate(
    private val temperature: Float,
    private val dialog: HWChooseDialog
) {
    fun run() {
        dialog.onConfirm?.invoke(temperature, dialog.unit)
        dialog.dismiss()
    }
}
