/*
 * A text view that uses the bundled regular font and can be built from code or inflated from XML.
 */
package com.ui.basers.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.ui.basers.R

class ThinTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        // init runs after the superclass has applied the attrs, so this font replaces any font
        // given in XML.
        typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
    }
}
