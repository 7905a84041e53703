/*
 * Bottom keyboard dialog for entering a body temperature in Celsius or Fahrenheit, with companyId
 * selecting the unit (0 shows ℃). onValueChanged caps typing at the converted equivalent of 42.
 * Saving raises anything below the converted 35 to that floor and shows a range toast. On save,
 * the value is converted back to unit 0 and written as a TemperatureEntity on the IO dispatcher,
 * and the dialog then dismisses on the main thread. When saveOrGet is false it only dismisses.
 */
package com.health.luna.ui.dialog

import app.activity.ActivityStackManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import com.health.luna.db.table.TemperatureEntity
import com.health.luna.repository.RecordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings2.AppSettings
import app.time.TimeUtils
import app.ui.widget.UnitConverter
import util.DateUtils

class TemperatureSetDialog : KeyboardBottomDialog() {
    /**
     * Accepts up to three digits, optionally followed by a dot and at most one decimal digit; an
     * empty string also matches.
     */
    override val inputRegex: Regex = "^[0-9]{0,3}+(\\.[0-9]{0,1})?$".toRegex()

    override fun onValueChanged() {
        val min = 42.0f
        val unit = AppSettings.convertWeightToUnitFrom(
            min,
            0,
            companyId
        ).toString()
        val minBd = unit.toBigDecimal()
        // For example, if the conversion yields 42.0 and the user types 45, both value and the
        // field are reset to 42.0 and the cursor moves to the end.
        if (value > minBd) {
            value = minBd
            binding?.et?.setText("$minBd")
            moveCursorToEnd()
        }
    }

    override fun onSaveClicked() {
        val min = 35.0f
        val unit = AppSettings.convertWeightToUnitFrom(
            min,
            0,
            companyId
        ).toString()
        val minBd = unit.toBigDecimal()
        // Values below the floor are raised to it rather than rejected, so saving continues with
        // the floor value after the toast.
        if (value < minBd) {
            value = minBd

            ToastUtils.showShort(
                run {
                    val limit = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Limit)
                    val temperature = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Temperature)
                    val max = AppSettings.convertWeightToUnitFrom(42.0f, 0, companyId)
                    "$limit $temperature $minBd-$max${if (companyId == 0) "℃" else "℉"}"
                }
            )
        }
        // The shadowing value is the entered number converted from companyId's unit into unit 0,
        // so every saved record uses the same unit.
        if (saveOrGet) {
            val value = UnitConverter.convertTemperature(
                companyId,
                value.toFloat(),
                0,
                5,
            ).toFloat()
            // date is read into a local before launching, so the coroutine uses the value from the
            // moment Save was handled.
            val time = date
            lifecycleScope.launch(Dispatchers.IO) {
                // Stores the unit the user saved in as the app's temperature unit setting.
                AppSettings.temperatureUnit = companyId
                val formatted = DateUtils.formatMillis(time, "yyyy-MM-dd HH:mm:ss")
                TemperatureEntity(
                    time = time,
                    date = formatted,
                    addTime = TimeUtils.currentTimeMillis(),
                ).apply {
                    temperature = value
                    RecordRepository.addTemperatureWithRecord(this)
                }
                withContext(Dispatchers.Main) {
                    dismiss()
                }
            }

        } else {
            dismiss()
        }

    }

    override fun updateDisplay() {
        binding?.apply {
            // Save is enabled only while the field has text; a null text counts as empty.
            tvSave.isEnabled = et.text?.run { isNotEmpty() } ?: false
        }
    }

    override fun onKeyboardReset() {
        // Converts the current value between the two units: from unit 1 into unit 0 when companyId
        // is 0, otherwise from unit 0 into unit 1.
        value = if (companyId == 0) {
            UnitConverter.convertTemperature(
                1,
                value.toFloat(),
                0,
                5,
            )
        } else {
            UnitConverter.convertTemperature(
                0,
                value.toFloat(),
                1,
                5,
            )
        }.toBigDecimal()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding?.apply {
            tvTitle.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Record_Temperature)
            leftButton.text = "℃"
            rightButton.text = "℉"
            tvTitle2.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Temperature)
        }
    }

}
