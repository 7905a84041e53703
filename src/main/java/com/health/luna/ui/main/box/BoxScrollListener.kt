/*
 * Fades a BoxFragment's bar in as a RecyclerView scrolls down, updates the status bar style, and
 * posts an app-wide ScrollStateEvent when scrolling starts or stops.
 */
package com.health.luna.ui.main.box

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.event.ScrollStateEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.utils.LogUtil
import util.WindowUtils
class BoxScrollListener(private val maxScroll: Float, val fragment: BoxFragment) : RecyclerView.OnScrollListener() {
    private var totalScrollY = 0
    /**
     * Events post only when this flips, so moving from dragging to settling posts nothing.
     */
    private var scrolling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val newStateScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        if (newStateScrolling != scrolling) {
            scrolling = newStateScrolling
            val event = ScrollStateEvent(newStateScrolling)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, ScrollStateEvent::class.java.name)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Scrolling down gives a positive dy, so totalScrollY goes negative. With maxScroll 200,
        // 100px down gives ratio 0.5 and alpha 0.5; 300px down clamps the sum to 0, so alpha is 1.
        totalScrollY -= dy
        val ratio = (totalScrollY + maxScroll).let {
            if (it < 0f) 0f
            else it
        } / maxScroll
        LogUtil.debug("BoxFragment scrollY $totalScrollY")
        fragment.binding.barView.alpha = 1 - ratio
        // fragment.context must be an AppCompatActivity or this cast throws.
        WindowUtils.setLightStatusBar((fragment.context as AppCompatActivity).window, fragment.binding.barView.alpha >= 0.5f)
    }
}
