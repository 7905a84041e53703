package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.event.ScrollStateEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider

/** The home page's scroll view, whose children are checked for being on screen as it scrolls. */
class CheckNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    /** Set by the page's scroll listener once it reports scrolling through this view. */
    var registerScroll = false

    var isScrolling = false

    /** Runs when no scroll event came for a while: scrolling has ended. */
    val scrollEndRunnable = Runnable {
        isScrolling = false
        publishScrollState()
    }

    /** Tells the other views (the floating buttons) whether the page is scrolling. */
    fun publishScrollState() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(ScrollStateEvent(isScrolling), ScrollStateEvent::class.java.name)
    }
}
