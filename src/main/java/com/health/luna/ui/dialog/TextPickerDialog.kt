/*
 * Bottom-sheet picker that shows items on a wheel, starting at initialPosition, and reports the
 * chosen index through onItemSelected when OK is tapped; closing through ivClose dismisses without
 * calling back.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogTextPickerBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as clickWithTrigger
class TextPickerDialog(
    private val initialPosition: Int,
    private val items: List<String>,
    private val onItemSelected:((index: Int) -> Unit)?
) : BaseBottomDialogFragment() {

    lateinit var binding: DialogTextPickerBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTextPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.wheelView.setData(items)
        binding.wheelView.setSelectedPosition(initialPosition)
        binding.apply {
            tvOk.clickWithTrigger {
                // The dialog dismisses first, then the callback gets the wheel's current index
                // into items; a null callback just closes.
                dismiss()
                onItemSelected?.let {
                    it.invoke(wheelView.getCurrentPosition())
                }
            }
            ivClose.clickWithTrigger { dismiss() }
        }
    }

}
