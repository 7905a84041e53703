/*
 * A LinearLayout with nothing added; its overloads allow inflation from XML and construction in
 * code.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CustomLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
