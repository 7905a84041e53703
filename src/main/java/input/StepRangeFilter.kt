package input

import android.content.Context
import android.text.InputFilter
import android.text.Spanned

/**
 * A number field of the step settings: an edit that would make the whole text a number outside
 * [min]..[max], or not a number, is refused. Deletions always go through.
 */
class StepRangeFilter(
    private val context: Context,
    private val min: Float,
    private val max: Float
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val prefix = dest?.subSequence(0, dstart) ?: ""
        val insert = source?.subSequence(start, end) ?: ""
        val suffix = dest?.subSequence(dend, dest.length) ?: ""
        if (insert.isEmpty()) return null
        val value = "$prefix$insert$suffix".toFloatOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
