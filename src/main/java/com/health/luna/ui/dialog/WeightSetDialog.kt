/*
 * A bottom-sheet keypad dialog for entering a body weight in kg or lbs, driven by hooks from its
 * base dialog. Typed input is filtered by inputRegex, each edit is capped at an upper limit, a
 * unit switch converts the shown number, and Save is enabled only for a positive value. On save, a
 * value below the lower limit is raised to it, converted to unit 0 and, when saveOrGet is set,
 * stored as a weight record off the main thread before the dialog closes.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogRecordWeightBinding
import com.health.luna.db.table.WeightEntity
import com.health.luna.repository.RecordRepository
import util.DateUtils
import app.activity.ActivityStackManager
import app.event.HeightChangedEvent
import app.settings2.AppSettings
import app.time.TimeUtils
import app.ui.widget.UnitConverter
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeightSetDialog : KeyboardBottomDialog() {

    /**
     * Accepts up to three integer digits and at most one decimal digit, e.g. "123.4" passes while
     * "1234" and "12.34" fail; an empty string or a trailing dot also match.
     */
    override val inputRegex: Regex = Regex("^[0-9]{0,3}+(\\.[0-9]{0,1})?$")


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding?.apply {
            tvTitle.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Record_Weight)
            leftButton.text = "kg"
            rightButton.text = "lbs"
        }
    }

    override fun onKeyboardReset() {
        //不同单位切换时候重置数字显示
        val str = if (companyId == 0) {
            // The shown number is still in the other unit, so it is converted into the one now
            // selected; 0 means kg and any other companyId lbs, as the toast suffix shows.
            UnitConverter.convertWeight(1, value.toFloat(), 0, 5).toString()
        } else {
            UnitConverter.convertWeight(0, value.toFloat(), 1, 5).toString()
        }
        value = BigDecimal(str)
    }

    override fun updateDisplay() {
        binding?.apply {
            tvSave.isEnabled = (et.text?.length ?: 0) > 0 && value > BigDecimal.valueOf(0)
        }
    }

    override fun onValueChanged() {
        // The upper limit is 400 in unit 0, expressed in the current unit.
        val max = AppSettings.convertHeightToUnitFrom(400f, 0, companyId).toString()
        if (value > BigDecimal(max)) {
            value = BigDecimal(max)
            // Writing the capped text back and moving the cursor keeps the field in step with
            // value, so further typing continues after the last digit.
            binding?.et?.setText(value.toString())
            moveCursorToEnd()
        }
    }

    override fun onSaveClicked() {
        val mix = AppSettings.convertHeightToUnitFrom(20f, 0, companyId).toString()
        // A too-small value is not rejected but raised to the limit, so the toast's range starts
        // at the new value.
        if (value < BigDecimal(mix)) {
            value = BigDecimal(mix)
            run {
                //公制kg 英制 Lbs
                val max = AppSettings.convertHeightToUnitFrom(400f, 0, companyId).toString()
                val u = if (companyId == 0) "kg" else "lbs"
                ToastUtils.showShort("${(ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Limit)} ${(ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Step18)} $value-$max$u")
            }
        }
        if (saveOrGet) {
            val event = HeightChangedEvent()
            // The event is posted before the record is written, since the insert runs later on the
            // IO dispatcher.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, HeightChangedEvent::class.java.name)
            // The stored weight is always in unit 0, whichever unit was typed.
            val i = UnitConverter.convertWeight(companyId, value.toFloat(), 0, 5)
            lifecycleScope.launch(Dispatchers.IO) {
                //保持公英制配置同步
                AppSettings.weightHeightUnit = companyId
                val formatTime = DateUtils.formatMillis(date, "yyyy-MM-dd HH:mm:ss")
                WeightEntity(0, date, formatTime, TimeUtils.currentTimeMillis()).apply {
                    weight = i
                    RecordRepository.addWeightWithRecord(this)
                    checkWeightAndSaveUserWeight()
                }
                withContext(Dispatchers.Main) {
                    // Dismissal runs on the main thread only after the insert and the user-weight
                    // check finish.
                    dismiss()
                }
            }
        } else {
            dismiss()
        }

    }
}
