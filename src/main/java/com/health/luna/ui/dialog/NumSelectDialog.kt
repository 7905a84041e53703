/*
 * Shows a bottom sheet with a number picker limited to minValue..maxValue. The dialog reports the
 * chosen number through onConfirm, or calls onCancel when it is closed with the close button. With
 * the defaults the picker spans 1 to 12 and starts at 6.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.health.luna.databinding.DialogNumSelectBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

import click.bindClick as click
class NumSelectDialog(
    private val minValue: Int = 1,
    private val maxValue: Int = 12,
    private val initialValue: Int = 6,
    private val onConfirm: ((Int) -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
    private val title: String? = null,
) : BaseBottomDialogFragment() {

    lateinit var binding: DialogNumSelectBinding
    /**
     * Only changes when the picker scrolls, so confirming without scrolling returns initialValue;
     * scrolling to 9 and confirming calls onConfirm(9).
     */
    private var currentValue = initialValue

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogNumSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.numberPicker.setMinValue(minValue)
        binding.numberPicker.setMaxValue(maxValue)

        // The starting value is applied in a posted runnable, after the minimum and maximum above
        // have been set.
        binding.numberPicker.post {
            binding.numberPicker.value = initialValue
        }

        binding.numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            currentValue = newVal
        }

        binding.tvOk.click {
            onConfirm?.invoke(currentValue)
            this.dismiss()
        }

        binding.ivClose.click {
            onCancel?.invoke()
            this.dismiss()
        }
        // When title is null, the text from the layout stays in place.
        if (title != null) {
            binding.tvTitle.setText(title)
        }
    }
}
