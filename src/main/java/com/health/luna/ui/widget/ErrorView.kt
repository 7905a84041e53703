package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.appsky.calendar.periodtracker.R

/** The page state shown when loading failed, with a refresh button. */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EmptyView(context, attrs, R.drawable.svg_no_network, R.string.App_NoNetWork)
