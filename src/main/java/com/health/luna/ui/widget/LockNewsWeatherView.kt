package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The weather strip on the lock-screen news pages. */
class LockNewsWeatherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
