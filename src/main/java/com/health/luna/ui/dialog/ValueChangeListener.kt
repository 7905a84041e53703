/*
 * Handles unit selection from the picker: it stores the new unit on the dialog and has the pickers
 * rebuilt. The other picker callbacks do nothing.
 */
package com.health.luna.ui.dialog

import com.health.luna.databinding.DialogHwChooseBinding
import picker.PickerListener

class ValueChangeListener(private val binding: DialogHwChooseBinding, private val dialog: HWChooseDialog) :
    PickerListener {
    override fun onDismiss() {
    }

    override fun onCancel() {
    }

    override fun onShow() {
    }

    override fun onSelected(valueCurrent: Int) {
        val unitBefore = dialog.unit
        dialog.unit = valueCurrent

        // The earlier unit is passed along so updatePickers knows which unit the current picker
        // values are in.
        dialog.updatePickers(binding, false, unitBefore)


    }

}
