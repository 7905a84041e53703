/*
 * When the weight field loses focus, this listener pads its decimal text. It then passes
 * act.weight through UnitConverter.convertWeight with this listener's scale and checks the result
 * against the caller's [minValue, maxValue]. A converted weight outside that range writes the
 * bound it crossed as float text, such as "30.0". Otherwise the padded text is restored. Any
 * exception, including one from setText, ends the handler silently.
 */
package app.step

import android.annotation.SuppressLint
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.health.luna.ui.step.StepSetActivity
import app.ui.widget.UnitConverter

/**
 * 输入框失去焦点时补全小数点, 并检查换算后的数值是否在 [minValue, maxValue] 范围内
 */
class StepSetFocusListener(val minValue: Float, val maxValue: Float, val scale: Int, editText: AppCompatEditText, val activity: StepSetActivity) : OnFocusChangeListener {
    val editText: EditText

    init {
        this.editText = editText
    }

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val e = editText
        val act = activity

        // 当编辑框失去焦点时
        if (!hasFocus) {
            var inputValStr = e.text.toString()
            // Empty input becomes act.defaultWeight converted by toMetric, skipping the range
            // checks.
            if (inputValStr.isEmpty()) { // 若输入内容为空，则使用默认值。
                // 当输入内容为空时, 初始化输入框的值
                e.setText(UnitConverter.convertWeight(0, act.defaultWeight, scale, 1).toString() + "")
                return
            }
            try {
                // ".8" becomes "0.8" and "60." becomes "60.0" before the text is written back.
                if (inputValStr.startsWith(".")) {
                    inputValStr = "0$inputValStr"
                }
                if (inputValStr.endsWith(".")) {
                    inputValStr += "0"
                }
                // The range check converts act.weight, not inputValStr, so the typed
                // text is only normalized.
                val inputMetricVal = UnitConverter.convertWeight(0, act.weight, scale, 1)
                if (inputMetricVal < minValue) {
                    e.setText("" + minValue) // 不能低于低限
                    return
                }
                // The conversion is run again with the same arguments as inputMetricVal, so both
                // checks test the same converted value unless act.weight changes between the two
                // calls.
                if (UnitConverter.convertWeight(0, act.weight, scale, 1) > maxValue) {
                    e.setText("" + maxValue) // 不能超过高限
                    return
                }
                e.setText(inputValStr)
            } catch (ex: Exception) {
            }
        }
    }
}
