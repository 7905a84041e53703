/*
 * Caps what can be typed into the answer screen's question field, using an Android input filter.
 */
package answer

import android.text.InputFilter
import android.text.Spanned
import com.health.luna.business.answer.ui.AnswerActivity

// Rejects line breaks and input that would push the answer past 150 characters
class AnswerLengthFilter(private val activity: AnswerActivity) : InputFilter {
    override fun filter(
        source: CharSequence?,
        s: Int,
        e: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source != "\n") {
            // New length is the current text minus the replaced range plus the insertion, e.g. 148
            // − 1 + 3 = 150, which passes.
            if (activity.binding.twoLayout.questionEdit.text.toString().length - (dend - dstart) + (source?.length ?: 0) <= 150)
                return source
        }
        // An empty result drops the whole insertion rather than truncating it.
        return ""
    }
}
