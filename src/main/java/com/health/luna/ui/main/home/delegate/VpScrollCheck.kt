/*
 * Watches RecyclerViews for two things. Every change between idle and moving is broadcast as a
 * ScrollStateEvent. Each scroll also updates an accumulated offset that decides whether to load
 * fun recommendations. The decision reads the snapshot that HomeScrollDelegate.saveScrollState
 * leaves in HomeScrollCheckHelper, and it disarms checkEnabled after firing. scrollOffset and
 * lastItemVisible are shared by every RecyclerView bound through one instance.
 */
package com.health.luna.ui.main.home.delegate

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import app.event.ScrollStateEvent
import kotlin.math.abs
import kotlin.math.min

class VpScrollCheck {

  /**
   * Never positive: scrolling down makes it more negative, and scrolling back up is clamped at 0.
   */
  var scrollOffset = 0

  var lastItemVisible = false

  fun bindScrollCheck(tag: String, recyclerView: RecyclerView) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      private var wasScrolling = false

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Events go out only on transitions between idle and moving; a change from dragging to
        // settling posts nothing.
        val isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        if (isScrolling != wasScrolling) {
          wasScrolling = isScrolling
          val event = ScrollStateEvent(wasScrolling)
          ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, ScrollStateEvent::class.java.name)
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Scroll deltas are ignored while the list is not on screen, so they do not count toward
        // the offset.
        if (!recyclerView.getGlobalVisibleRect(Rect())) return
        // Example: dy 30 gives -30. A later dy of -50 gives 20, which is clamped to 0.
        scrollOffset -= dy
        scrollOffset = min(scrollOffset, 0)
        val lastItem = when(val layoutManager = recyclerView.layoutManager) {
          is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
          is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
          else -> -1
        }
        // The adapter must be a BaseQuickAdapter; a different or missing adapter throws at this
        // cast.
        val total = (recyclerView.adapter as BaseQuickAdapter<*, *>).data.size
        if (lastItem == total) {
          lastItemVisible = true
        } else {
          lastItemVisible = false
        }
        if (lastItemVisible) {
          // nativeShown is only ever set to true here, never cleared.
          HomeScrollCheckHelper.nativeShown = lastItemVisible
        }

        val currentHeight = scrollOffset

        val shouldLoad = if (HomeScrollCheckHelper.checkEnabled) {
          val realDelta = currentHeight - HomeScrollCheckHelper.scrollDeltaY
          if (HomeScrollCheckHelper.nativeShown) {
            realDelta > 0 && abs(realDelta) > HomeScrollCheckHelper.screenHeight
          } else {
            // Without nativeShown, the distance carried over from saveScrollState counts toward
            // the screen height. For example, with lastScrollY 600, scrollStepY 400 and
            // screenHeight 2000, the check fires once |scrollOffset| exceeds 1000.
            realDelta <= 0 && abs(realDelta) + abs(-HomeScrollCheckHelper.lastScrollY - HomeScrollCheckHelper.scrollStepY) > HomeScrollCheckHelper.screenHeight
          }
        } else {
          false
        }

        if (shouldLoad) {
          HomeScrollCheckHelper.checkEnabled = false
          FunRecommendRepository.loadFunRecommend()
        }
      }
    })
  }

}
