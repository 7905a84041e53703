/*
 * A text view that sets the bundled font in init, which runs after the parent constructor, so it
 * replaces any typeface from XML attributes.
 */
package com.ui.basers.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.ui.basers.R

class NumberTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.fugazone_regular)
    }

}
