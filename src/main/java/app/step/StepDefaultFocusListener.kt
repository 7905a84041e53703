/*
 * When the height field loses focus, this listener pads its decimal text and checks the activity's
 * heightCm, not the parsed text, against [0, maxValue]. If heightCm is below zero, the field gets
 * "0.0". If it is above maxValue, the field gets maxValue's float text. Otherwise the padded
 * string is written back. Each setText has its own catch, and an outer catch swallows any other
 * failure, so the text stays as typed.
 */
package app.step

import android.annotation.SuppressLint
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.health.luna.ui.step.StepSetActivity

/**
 * 输入框失去焦点时补全小数点, 并检查数值是否在 [minValue, maxValue] 范围内
 */
class StepDefaultFocusListener(editText: AppCompatEditText, val activity: StepSetActivity, val maxValue: Float) : OnFocusChangeListener {
    val editText: EditText

    val minValue = 0f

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
            // An empty field reverts to act.defaultHeight as text, skipping the range checks.
            if (inputValStr.isEmpty()) { // 若输入内容为空，则使用默认值。
                // 当输入内容为空时, 初始化输入框的值
                e.setText(act.defaultHeight.toString())
                return
            }
            try {
                // Leading and trailing dots are padded: ".5" becomes "0.5", "7." becomes "7.0",
                // and a lone "." becomes "0.0".
                if (inputValStr.startsWith(".")) {
                    inputValStr = "0$inputValStr"
                }
                if (inputValStr.endsWith(".")) {
                    inputValStr += "0"
                }
                // Bounds use act.heightCm, not inputValStr; e.g. maxValue 500 writes "500.0".
                val inputMetricVal = act.heightCm
                if (inputMetricVal < minValue) {
                    try {
                        // Concatenating the Float into a String turns 0f into "0.0".
                        e.setText("" + minValue) // 不能低于低限
                    } catch (ex: Exception) {
                    }
                    return
                }
                if (inputMetricVal > maxValue) {
                    try {
                        e.setText("" + maxValue) // 不能超过高限
                    } catch (ex: Exception) {
                    }
                    return
                }
                try {
                    e.setText(inputValStr)
                } catch (ex: Exception) {
                }
            } catch (ex: Exception) {
            }
        }
    }
}
