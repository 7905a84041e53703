package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.widget.UnitConverter
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogHwChooseBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as click

/**
 * Picks a height, weight or temperature on two wheels (whole part and tenths; feet and inches for a height in
 * unit 1) and its unit on a third. The value comes in and goes out in the unit chosen; unit 0 is cm, kg or ℃.
 * Confirming saves it (see ConfirmClickListener) and calls confirm with the value and the unit.
 */
class HWChooseDialog(
    val type: Type,
    private val defaultWeight: Float,
    weightUnit: Int,
    confirm: ((Float, Int) -> Unit)? = null,
) : BaseBottomDialogFragment() {

    enum class Type { Height, Weight, Temperature }

    var binding: DialogHwChooseBinding? = null
    var unit = weightUnit
    val onConfirm = confirm

    companion object {
        /** The tenths wheel as a fraction: 7 gives 0.7. */
        fun toDecimal(w: Int): Float = w / 10f

        // limits in unit 0, as ConfirmClickListener clamps them
        private val LIMITS = mapOf(Type.Height to (40f to 250f), Type.Weight to (20f to 400f), Type.Temperature to (35f to 42f))
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return DialogHwChooseBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.titleText.setText(
            when (type) {
                Type.Height -> R.string.App_Step17
                Type.Weight -> R.string.App_Step18
                Type.Temperature -> R.string.App_Temperature
            }
        )
        binding.unitWheel.setData(
            when (type) {
                Type.Height -> listOf("cm", "ft\u00b7in")
                Type.Weight -> listOf("kg", "lbs")
                Type.Temperature -> listOf("\u2103", "\u2109")
            }
        )
        binding.unitWheel.setDefaultPosition(unit)
        binding.unitWheel.setOnWheelChangedListener(ValueChangeListener(binding, this))
        updatePickers(binding, true, unit)
        binding.okText.click(ConfirmClickListener(binding, this))
        binding.closeLayout.click { dismiss() }
    }

    private fun convert(value: Float, from: Int, to: Int): Float = when (type) {
        Type.Height -> UnitConverter.convertLength(from, value, to, 1)
        Type.Weight -> UnitConverter.convertWeight(from, value, to, 1)
        Type.Temperature -> UnitConverter.convertTemperature(from, value, to, 1)
    }

    /**
     * Sets the wheels' ranges for the current unit and shows the value: on init the one given, else the one on
     * the wheels converted from unitBefore.
     */
    fun updatePickers(binding: DialogHwChooseBinding, init: Boolean, unitBefore: Int) {
        val feet = type == Type.Height && unit == 1
        val value = if (init) {
            defaultWeight
        } else {
            val first = binding.firstPicker.value
            val second = binding.secondPicker.value
            val old = if (type == Type.Height && unitBefore == 1) (first * 12 + second).toFloat() else first + toDecimal(second)
            convert(old, unitBefore, unit)
        }
        val (low, high) = LIMITS.getValue(type).let { (l, h) -> convert(l, 0, unit) to convert(h, 0, unit) }
        val shown = value.coerceIn(low, high)
        binding.dotText.visibility = if (feet) View.GONE else View.VISIBLE
        if (feet) {
            binding.firstPicker.minValue = (low / 12).toInt()
            binding.firstPicker.maxValue = (high / 12).toInt()
            binding.secondPicker.minValue = 0
            binding.secondPicker.maxValue = 11
            val inches = Math.round(shown)
            binding.firstPicker.value = inches / 12
            binding.secondPicker.value = inches % 12
        } else {
            binding.firstPicker.minValue = low.toInt()
            binding.firstPicker.maxValue = high.toInt()
            binding.secondPicker.minValue = 0
            binding.secondPicker.maxValue = 9
            val tenths = Math.round(shown * 10)
            binding.firstPicker.value = tenths / 10
            binding.secondPicker.value = tenths % 10
        }
    }
}
