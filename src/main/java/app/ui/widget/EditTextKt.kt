/*
 * Adds small EditText helpers: a text-change hook that passes only the final text as a String, and
 * shortcuts that read the current text or test it for emptiness.
 */
package app.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

inline fun EditText.setAfterTextChanged(crossinline afterTextChanged : (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        // The before and during callbacks do nothing; only afterTextChanged is forwarded.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun AppCompatEditText.isEmpty() : Boolean {
    return text.toString().isEmpty()
}

fun AppCompatEditText.getTextString() : String {
    return text.toString()
}
