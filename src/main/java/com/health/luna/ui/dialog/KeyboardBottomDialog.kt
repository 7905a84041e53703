/*
 * Implements a bottom-sheet number-entry dialog whose subclasses supply the input rule, the
 * display and the save action, while this base class reads its start state from the fragment
 * arguments. initViews fills value, dateMode, saveOrGet and companyId, sets up the custom keyboard
 * and the date row, and writes the starting number into et. Every later edit passes decimalFilter
 * first and then the after-text listener, which turns the text into value and calls onValueChanged
 * and updateDisplay in that order. The binding lives from createContentView until onDestroy, so
 * code that can run outside that span reaches views through safe calls.
 */
package com.health.luna.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.c_2
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogRecordWeightBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

import app.ui.widget.setAfterTextChanged
import app.time.TimeUtils
import util.DateUtils
import click.bindClick as click
import java.math.BigDecimal
import java.util.Calendar

/**
 * 按键式输入对话框基类
 */
abstract class KeyboardBottomDialog : BaseBottomDialogFragment() {

    /**
     * The window stays in place when an input method opens; the keyboard inside keyboardLayout is shown
     * instead.
     */
    companion object {
        private const val DEFAULT_FLAGS = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

    /**
     * Set in createContentView and cleared in onDestroy, so it is non-null only while the view
     * exists.
     */
    var binding: DialogRecordWeightBinding? = null

    var dateMode = false
    var companyId = 0
    var saveOrGet = false

    /**
     * Replaced in initViews from the "key_value" argument and then by each parsable edit of et.
     */
    var value: BigDecimal = BigDecimal(0)
    /**
     * Starts at the current time and changes only through the date picker callback below.
     */
    protected var date: Long = TimeUtils.currentTimeMillis()

    override fun applyDialogStyle() {
        setStyle(STYLE_NORMAL, R.style.CommonBottomDialogStyle2)
    }

    private val decimalFilter = object : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Example: dest "12.5" with the cursor at the end (dstart = dend = 4) and source "3"
            // gives the candidate "12.53"; returning null keeps the keystroke, while returning ""
            // drops it.
            val regex = inputRegex
            // 拼出输入后的完整文本，不符合正则则拒绝本次输入
            val prefix = dest?.subSequence(0, dstart)
            val insert = source?.subSequence(start, end)
            val suffix = dest?.subSequence(dend, dest.length)
            // The whole resulting text is tested, not the typed character alone, so pasting into
            // the middle or deleting a span is checked the same way.
            return if (regex.matches("$prefix$insert$suffix")) {
                null
            } else {
                ""
            }
        }
    }

    /**
     * 输入的正则
     */
    abstract val inputRegex: Regex

    /**
     * 数值变化后的回调
     */
    abstract fun onValueChanged()

    abstract fun onKeyboardReset()

    /**
     * 保存数据
     */
    abstract fun onSaveClicked()

    /**
     * 更新显示
     */
    abstract fun updateDisplay()

    /**
     * Places the caret after the last character so that keypresses append to the number.
     */
    fun moveCursorToEnd() {
        binding?.apply {
            et.setSelection(et.text.toString().length)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.setSoftInputMode(DEFAULT_FLAGS)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogRecordWeightBinding.inflate(inflater)
        return binding!!.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        val initValue: Float = arguments?.getFloat("key_value", 0f) ?: 0f
        // Converting through Float.toString keeps the short decimal form: 0.1f becomes BigDecimal
        // "0.1" rather than the long binary expansion of the float.
        this.value = BigDecimal(initValue.toString())
        dateMode = arguments?.getBoolean("key_date") ?: false
        val from: String? = arguments?.getString("key_from")
        saveOrGet = arguments?.getBoolean("key_save_or_get") ?: false
        companyId = arguments?.getInt("key_data_company", 0) ?: 0
        binding?.apply {
            // 初始化键盘
            keyboardLayout.initKeyboard(requireActivity(), true)

            // 保存或获取
            tvSave.apply {
                if (saveOrGet) {
                    setText(R.string.App_Save)
                } else {
                    setText(R.string.App_Confirm)
                }
            }

            // 体重标题
            tvTitle.visibility = if (dateMode.not()) View.VISIBLE else View.GONE

            // 日期
            tvDate.visibility = if (dateMode) View.VISIBLE else View.GONE
            tvTitle2.visibility = if (dateMode) View.VISIBLE else View.GONE
            // The timestamp is first formatted as year-month-day text, and formatDateSmart then
            // turns that text into the label; the underline runs over the whole label.
            val dateText = DateUtils.formatDateSmart(DateUtils.formatMillis(date, "yyyy-MM-dd"))
            tvDate.text = SpannableString(dateText).apply {
                setSpan(UnderlineSpan(), 0, dateText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The picker's upper bound is the moment it opens, so future days can't be chosen; the
            // callback stores the pick in date and redraws the label the same way as above.
            tvDate.click {
                DateTimeDialog(
                    timestamp = date,
                    type = DateTimeDialog.Type.Date,
                    minDate = Calendar.getInstance().let { calendar ->
                        // 最早可选 2023-01-01
                        calendar.set(Calendar.YEAR, 2023)
                        c_2.d(calendar, Calendar.MONTH, 0, Calendar.DAY_OF_MONTH, 1)
                    },
                    maxDate = TimeUtils.currentTimeMillis(),
                    callback = { date1: Long ->
                        date = date1
                        val text1 = DateUtils.formatDateSmart(DateUtils.formatMillis(date1, "yyyy-MM-dd"))
                        tvDate.text = SpannableString(text1).apply {
                            setSpan(UnderlineSpan(), 0, text1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                ).show(requireActivity().supportFragmentManager, "")
            }

            // The dismiss listener is attached in a posted runnable, so it only takes effect after
            // the current message has finished.
            space.post {
                // 点击空白区域，关闭窗口
                space.click { dismiss() }
            }

            // 选中输入框，并显示键盘
            et.filters = arrayOf(decimalFilter)

            // Focus is requested at 100 ms, before the keyboard is shown at 150 ms, so the field
            // already has focus when keyboardLayout.show runs.
            et.postDelayed({
                et.requestFocus()
            }, 100)

            et.postDelayed({
                keyboardLayout.show(et, space)
            }, 150)

            // 设置按键激活状态
            btnGroup.setPosition(companyId)

            // The comparison uses BigDecimal.equals, which also checks scale; a 0f argument
            // becomes "0.0" and matches, so the field opens empty instead of showing 0.0.
            if (value == BigDecimal(0f.toString())) {
                this@KeyboardBottomDialog.binding?.et?.setText("")
            } else {
                this@KeyboardBottomDialog.binding?.et?.setText(value.toString())
            }
            // The text listener is only registered further down, so the setText above does not
            // call onValueChanged, and updateDisplay must be called here by hand.
            moveCursorToEnd()
            updateDisplay()

            // 关闭
            flClose.click {
                this@KeyboardBottomDialog.dismiss()
            }

            // 确定
            tvSave.click {
                onSaveClicked()
            }

            /**
             * 当左右英磅按键状态改变之后，之前输入的数字应该保留
             */
            btnGroup.setOnClickedButtonListener { position: Int ->
                et.text.toString()
                    .toFloatOrNull()
            }

            et.setAfterTextChanged { text: String ->
                try {
                    // Clearing the field resets value to zero with scale 1, the same form used in
                    // the comparison above.
                    value = if (text.isEmpty()) {
                        BigDecimal(0f.toString())
                    } else {
                        // Text that BigDecimal cannot parse, such as a lone ".", throws here; the
                        // catch leaves value unchanged and skips both callbacks.
                        BigDecimal(text)
                    }
                    onValueChanged()
                    updateDisplay()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
