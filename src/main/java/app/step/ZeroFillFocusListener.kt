/*
 * When the field loses focus and it is empty, this listener writes "0" into it; any other content
 * is left alone.
 */
package app.step

import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

/**
 * 输入框失去焦点且内容为空时填入0
 */
class ZeroFillFocusListener(editText: AppCompatEditText) : OnFocusChangeListener {
    val editText: EditText

    init {
        this.editText = editText
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val e = editText

        // 当编辑框失去焦点时
        if (!hasFocus) {
            val inputValStr = e.text.toString()
            // Only a zero-length string counts as empty, so a field holding only spaces stays as
            // typed, with no range check.
            if (inputValStr.isEmpty()) { // 若输入内容为空，则使用默认值。
                // 当输入内容为空时, 初始化输入框的值
                e.setText("0")
            }
        }
    }
}
