package com.health.luna.ui.main.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The place of the weight trend line on the home page's activity card. */
class HomeWeightLineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
