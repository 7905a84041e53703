package com.health.luna.ui.main.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The decorative line under the home page's cycle ring. */
class WhirlLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
