/*
 * A bottom-sheet dialog that records the user's height in centimetres or in feet and inches, and
 * saves it in centimetres. `value` holds the height in the unit selected by `unitType`:
 * centimetres from the metric field, or total inches once the feet and inch fields are parsed.
 * Text watchers on the three fields parse input into `value`, cap it at 250 cm, rewrite the fields
 * when capping, and enable Save only for a positive value. Switching unit converts `value` and
 * detaches the watchers while the fields are refilled, then attaches them again. Save raises a
 * value below 40 cm to that floor, converts it to centimetres, stores it in AppSettings and posts
 * a HeightChangedEvent.
 */
package com.health.luna.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import app.activity.ActivityStackManager
import click.ViewClickBinder
import app.event.HeightChangedEvent
import app.settings2.AppSettings
import app.time.TimeUtils
import app.ui.widget.UnitConverter
import app.ui.widget.isEmpty
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogRecordHeightBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import java.math.BigDecimal

class HeightDialog : BaseBottomDialogFragment() {

    /**
     * Set in createContentView and cleared in onDestroy. Outside createContentView, every reader
     * goes through ?. or let, so callbacks that land after destruction skip their work.
     */
    private var binding: DialogRecordHeightBinding? = null
    /**
     * Height in the current unit. In feet-and-inches mode the watchers store total inches here.
     * The > and < comparisons use compareTo, but == in refreshFieldTexts uses BigDecimal.equals,
     * which also compares scale.
     */
    var value = BigDecimal(0)
    /**
     * 0 means centimetres and 1 means feet and inches. These codes match the button group
     * positions and the unit codes passed to UnitConverter and AppSettings.
     */
    private var unitType = 0

    init {
        TimeUtils.currentTimeMillis()
    }

    override fun applyDialogStyle() {
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonBottomDialogStyle2)
    }

    /**
     * Rebuilds the text the edit would produce and drops the edit (returns "") unless the result
     * has at most three digits with at most one decimal digit; null keeps the edit as typed.
     * Example: with "175" present, typing "." gives "175." and passes, then "5" gives "175.5". A
     * further "5" would give "175.55" and is dropped, as is a fourth integer digit.
     */
    private val metricFilter = InputFilter { source: kotlin.CharSequence?, start: Int, end: Int, dest: android.text.Spanned?, dstart: Int, dend: Int ->
        val range = Regex("^[0-9]{0,3}+(\\.[0-9]{0,1})?\$")
        val destTxt = (dest?.subSequence(0, dstart).toString() + source?.subSequence(start, end)
            .toString()
                + dest?.subSequence(dend, dest.length).toString())
        if (!range.matches(destTxt)) {
            return@InputFilter ""
        }
        null
    }

    private val metricWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            try {
                val valueStr = s.toString()
                // An empty field means 0.0. A lone "." passes the filter but makes BigDecimal
                // throw; the catch logs it and leaves value unchanged.
                value = when {
                    valueStr.isEmpty() -> BigDecimal(0f.toString())
                    else -> BigDecimal(s.toString())
                }
                // HEIGHT_CENTIMETERS makes clampAndRefresh return the cursor to the end of the
                // metric field after any rewrite.
                clampAndRefresh(HEIGHT_CENTIMETERS)
                updateSaveButtonState()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun beforeTextChanged(s: kotlin.CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: kotlin.CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val feetWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding?.let {
                // A feet value of 8 is allowed only with inches of 2 or less. Otherwise feet is
                // rewritten to 7, and that setText fires this watcher again, which then updates
                // value from 7 feet.
                if ("8" == s.toString() && !it.etIn.isEmpty() && it.etIn.text.toString().toInt() > 2) {
                    it.etFt.setText("7")
                    return
                }
                updateValueFromFields(HEIGHT_FEET)  // 2 = FEET
            }
        }

        override fun beforeTextChanged(s: kotlin.CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: kotlin.CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val inchesWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding?.let {
                val feetText = it.etFt.text.toString()
                // With 8 feet the inch field is capped at 2, otherwise at 11. Each rewrite
                // re-enters this watcher, and only the pass with an in-range number reaches
                // updateValueFromFields, so the largest entry is 8 ft 2 in.
                if ("8" == feetText) {
                    if (!it.etIn.isEmpty() && it.etIn.text.toString().toInt() > 2) {
                        it.etIn.setText("2")
                        return
                    }
                }
                if (!it.etIn.isEmpty() && it.etIn.text.toString().toInt() > 11) {
                    it.etIn.setText("11")
                    return
                }
                updateValueFromFields(HEIGHT_INCHES)  // 3 = INCHES
            }
        }

        override fun beforeTextChanged(s: kotlin.CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: kotlin.CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opened by
        // focusFieldDelayed appears.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here makes late posted callbacks and watchers do nothing instead of
        // touching released views.
        binding = null
    }

    override fun createContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogRecordHeightBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * The cap is 250 cm expressed in the current unit through AppSettings.convertHeight. When
     * value exceeds it, value is clamped and the fields are rewritten; those setText calls fire
     * the attached watchers, which re-parse the rewritten text. The cursor then moves to the end
     * of the field named by from.
     */
    fun clampAndRefresh(from: Int) {
        val maxBigDecimal = BigDecimal(AppSettings.convertHeight(250f, 0, unitType).toString())
        if (value > maxBigDecimal) {
            value = maxBigDecimal
            refreshFieldTexts()
        }
        setCursorToEnd(from)
    }

    /**
     * Save is enabled only when some field has text and value is above zero, so typing "0" leaves
     * it disabled.
     */
    private fun updateSaveButtonState() {
        binding?.let {
            // 判断是否有数据输入
            val hasInput = it.etMetric.length() > 0 ||
                    it.etFt.length() > 0 ||
                    it.etIn.length() > 0

            // 判断是否大于0
            val isValid = hasInput && value > BigDecimal(0f.toString())

            // 更新保存按钮状态
            it.tvSave.isEnabled = isValid
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val arguments = this.arguments
        this.value =
            BigDecimal((if (arguments != null) arguments.getFloat("key_value") else 0.0f).toString())
        val arguments2 = this.arguments
        arguments2?.getString("key_from")
        val arguments3 = this.arguments
        // Without arguments the unit defaults to centimetres. A bundle without key_data_company
        // also yields 0 from getInt, the same code.
        unitType = arguments3?.getInt("key_data_company") ?: UNIT_CENTIMETERS  // 0

        binding?.let { binding ->
            binding.main.initKeyboard(requireActivity(), true)

            // 先设置基本显示状态
            binding.tvSave.setText(R.string.App_Save)
            // Posted, so this check runs again after initViews has finished filling the fields.
            binding.space.post { updateSaveButtonState() }
            binding.etMetric.filters = arrayOf<InputFilter>(metricFilter)

            val savedType = unitType
            // The button group position equals the unit code, so the saved unit is preselected.
            binding.btnGroup.setPosition(savedType)

            showUnitFields(binding)


            // 关闭按钮
            ViewClickBinder.bind(binding.flClose) {
                dismiss()
            }

            // 保存按钮
            ViewClickBinder.bind(binding.tvSave) {
                // The floor is 40 cm converted into the current unit, so it compares directly with
                // value.
                val minBigDecimal =
                    BigDecimal(
                        UnitConverter.convertLength(
                            UNIT_CENTIMETERS,
                            40f,
                            unitType,
                            5
                        ).toString()
                    )
                // The chosen unit is stored before validation, so it is saved even when value is
                // raised to the floor.
                AppSettings.weightHeightUnit = unitType
                if (value < minBigDecimal) {
                    val feet = this@HeightDialog.binding?.etFt?.text
                    val inch = this@HeightDialog.binding?.etIn?.text
                    // When the fields read exactly 1 ft 3 in, the toast is skipped. Otherwise the
                    // toast names the range: "40.0-250.0cm" in metric, or the two
                    // AppSettings.formatHeight results joined by "-" in imperial. In both cases
                    // value is raised to the floor below.
                    if (!(feet.toString() == "1" && inch.toString() == "3")) {
                        ToastUtils.showShort(
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                .getString(R.string.App_Limit) + " " + (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                .getString(R.string.App_Step17) + " " +
                                    if (unitType == UNIT_CENTIMETERS) {
                                        "40.0-250.0" + (if (unitType == UNIT_CENTIMETERS) "cm" else "ft·in")
                                    } else AppSettings.formatHeight(
                                        40.0f
                                    ) + "-" + AppSettings.formatHeight(250.0f)
                        )
                    }
                    value = minBigDecimal
                }
                // value is converted from the current unit back to centimetres, so userHeight is
                // stored in cm whatever unit was shown.
                val result = UnitConverter.convertLength(
                    unitType,
                    value.toFloat(),
                    UNIT_CENTIMETERS,
                    5
                )
                AppSettings.userHeight = result
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    .postEvent(HeightChangedEvent(), HeightChangedEvent::class.java.getName())
                dismiss()
            }

            // Any index other than UNIT_CENTIMETERS selects feet and inches.
            binding.btnGroup.setOnClickedButtonListener { index: Int ->
                // 切换单位类型
                val oldType = unitType
                requireActivity().run {
                    if (index == UNIT_CENTIMETERS) {
                        unitType = UNIT_CENTIMETERS
                    } else {
                        unitType = UNIT_FEET_INCHES
                    }
                }
                // Only a real unit change converts value; tapping the already selected unit leaves
                // value and the fields alone.
                if (unitType != oldType) {
                    value = BigDecimal(
                        UnitConverter.convertLength(oldType, value.toFloat(), unitType, 5).toString()
                    )
                    // The watchers are detached while showUnitFields refills the fields.
                    // Otherwise, setting the feet text would fire feetWatcher with the old inch
                    // text and overwrite the converted value partway through the refresh.
                    binding.etMetric.removeTextChangedListener(metricWatcher)
                    binding.etFt.removeTextChangedListener(feetWatcher)
                    binding.etIn.removeTextChangedListener(inchesWatcher)
                    showUnitFields(binding)
                    binding.etMetric.addTextChangedListener(metricWatcher)
                    binding.etFt.addTextChangedListener(feetWatcher)
                    binding.etIn.addTextChangedListener(inchesWatcher)
                }
            }
            // Attached last, so the initial fill done by showUnitFields above never reaches the
            // watchers.
            binding.etMetric.addTextChangedListener(metricWatcher)
            binding.etFt.addTextChangedListener(feetWatcher)
            binding.etIn.addTextChangedListener(inchesWatcher)

        }
    }

    // 设置输入框的显示状态: the fields of unitType are shown, filled from value and focused.
    private fun showUnitFields(binding: DialogRecordHeightBinding) {
        if (unitType == UNIT_CENTIMETERS) {
            binding.etMetric.visibility = View.VISIBLE
            binding.groupFt.visibility = View.GONE
            focusFieldDelayed(binding.etMetric)
        } else {
            binding.etMetric.visibility = View.GONE
            binding.groupFt.visibility = View.VISIBLE
            focusFieldDelayed(binding.etIn)
        }
        refreshFieldTexts()
        // Passing 0, which matches no field id, makes setCursorToEnd move the cursor to the end of
        // all three fields.
        setCursorToEnd(0)
        updateSaveButtonState()
    }

    fun refreshFieldTexts() {
        // A zero value clears every field. Because == uses BigDecimal.equals, only a zero with
        // scale 1, such as the 0.0 built from 0f, matches here.
        if (value == BigDecimal(0f.toString())) {
            binding?.etMetric?.setText("")
            binding?.etFt?.setText("")
            binding?.etIn?.setText("")
            return
        }

        // In metric mode the field shows value rounded to one decimal. In imperial mode value is
        // split with UnitConverter.toFeetAndInches, and each part is written truncated to a whole
        // number.
        if (unitType == UNIT_CENTIMETERS) {
            binding?.etMetric?.setText(
                UnitConverter.roundTo(
                    value.toFloat(),
                    1
                ).toString()
            )
        } else {
            val result = UnitConverter.toFeetAndInches(value.toFloat())
            binding?.etFt?.setText(result.first.toInt().toString())
            binding?.etIn?.setText(result.second.toInt().toString())
        }
    }

    fun updateValueFromFields(type: Int) {
        binding?.let { binding ->
            try {
                // 处理英制单位
                if (binding.etFt.isEmpty() && binding.etIn.isEmpty()) {
                    // When both fields are empty, value resets to 0.0, which disables Save.
                    value = BigDecimal(0f.toString())
                    clampAndRefresh(type)
                    updateSaveButtonState()
                    return
                }

                // 计算总英寸数
                val feet = if (binding.etFt.isEmpty()) 0
                else binding.etFt.text.toString().toInt()

                val inches = if (binding.etIn.isEmpty()) 0
                else binding.etIn.text.toString().toInt()

                // Example: 5 ft 7 in gives 5*12+7 = 67 inches, and an empty field counts as 0.
                // Non-numeric text makes toInt throw, which the catch logs.
                val totalInches = (feet * 12) + inches
                value = BigDecimal.valueOf(totalInches.toLong())
                clampAndRefresh(type)
                updateSaveButtonState()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * from names the field whose cursor moves to its end; any other code, such as 0, moves the
     * cursor in all three fields.
     */
    fun setCursorToEnd(from: Int) {
        binding?.let { binding ->
            when (from) {
                HEIGHT_FEET -> binding.etFt.setSelection(binding.etFt.text.toString().length)
                HEIGHT_INCHES -> binding.etIn.setSelection(binding.etIn.text.toString().length)
                HEIGHT_CENTIMETERS -> binding.etMetric.setSelection(binding.etMetric.text.toString().length)
                else -> {
                    binding.etMetric.setSelection(binding.etMetric.text.toString().length)
                    binding.etFt.setSelection(binding.etFt.text.toString().length)
                    binding.etIn.setSelection(binding.etIn.text.toString().length)
                }
            }
        }
    }

    // 延迟触发输入框的编辑状态
    fun focusFieldDelayed(field: AppCompatEditText) {
        // Focus is requested at 100 ms and the keyboard shown at 150 ms, so showSoftInput runs
        // after the field already has focus.
        field.postDelayed({
            field.requestFocus()
        }, 100)

        // 再延迟一点显示键盘
        field.postDelayed({
            val imm = field.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as?
                    InputMethodManager
            imm?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        }, 150)
    }

    companion object {
        // 单位类型
        private const val UNIT_CENTIMETERS = 0
        /**
         * These unit codes double as button group positions and as the unit arguments to
         * UnitConverter.convertLength and AppSettings.
         */
        private const val UNIT_FEET_INCHES = 1

        // 输入框标识
        private const val HEIGHT_CENTIMETERS = 1
        /**
         * The field ids for setCursorToEnd start at 1, leaving 0 free as the all-fields case.
         */
        private const val HEIGHT_FEET = 2
        private const val HEIGHT_INCHES = 3

        /**
         * A public alias of the centimetre unit code, for use by callers outside the dialog.
         */
        const val DEFAULT_UNIT = UNIT_CENTIMETERS

    }

}
