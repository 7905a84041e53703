/*
 * Turns RecyclerView scroll events into lists of visible adapter positions for an
 * ItemVisibilityListener. The listener from createScrollListener calls checkVisibleItems when
 * scrolling goes idle or a zero-distance scroll is reported, and it forwards a running vertical
 * offset on each scroll. checkVisibleItems reads the first and last visible positions from a
 * linear or grid layout manager. collectPositions then builds the list and hands it on.
 */
package com.health.luna.ui.adapter

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动可见项跟踪器，处理 RecyclerView 滚动时的可见项计算
 *
 * @param recyclerView 要跟踪的 RecyclerView 实例
 * @param visibleItemsListener 可见项变化监听器
 */
class ScrollVisibilityTracker (
    private val recyclerView: RecyclerView,
    private val visibleItemsListener: ItemVisibilityListener
) {
    /**
     * 设置是否只报告可见的项目，默认为false
     */
    var onlyVisibleItems = false

    /**
     * 物品可见状态监听器
     */
    interface ItemVisibilityListener {
        /**
         * 当可见项发生变化时调用
         * @param visibleItemPositions 当前可见项位置
         * @param isFromScrollStop 是否是滚动停止后触发
         */
        fun onVisibleItemsChanged(visibleItemPositions: ArrayList<Int>, isFromScrollStop: Boolean)

        fun onScrolled(dx: Int, dy: Int){}
    }

    /**
     * 空实现的物品可见状态监听器
     */
    open class NoOpItemVisibilityListener : ItemVisibilityListener {
        override fun onVisibleItemsChanged(visibleItemPositions: ArrayList<Int>, isFromScrollStop: Boolean) = Unit
        override fun onScrolled(dx: Int, dy: Int)=Unit

    }

    /**
     * 计算并通知可见项变化
     *
     * @param layoutManager 布局管理器
     * @param first 第一个可见项位置
     * @param last 最后一个可见项位置
     * @param isFromScrollStop 是否是滚动停止后触发
     */
    private fun collectPositions(
        first: Int,
        last: Int,
        layoutManager: LinearLayoutManager,
        isFromScrollStop: Boolean
    ) {
        val visibleItems = arrayListOf<Int>()
        val rect  = Rect()
        
        // With no visible items, both ends are -1 (NO_POSITION), so the list is [-1]; listeners
        // must tolerate negative positions. When onlyVisibleItems is true, getGlobalVisibleRect
        // also keeps a view that is only partly on screen.
        for (position in first..last) {
            // With onlyVisibleItems false, every position between first and last is reported.
            if (onlyVisibleItems) {
                val view = layoutManager.findViewByPosition(position)
                if (view != null && view.getGlobalVisibleRect(rect)) {
                    visibleItems.add(position)
                }
            } else {
                visibleItems.add(position)
            }
        }

        visibleItemsListener.onVisibleItemsChanged(visibleItems, isFromScrollStop)
    }

    /**
     * 手动触发可见项检查
     */
    fun checkVisibleItems(isFromScrollStop: Boolean) {
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so both branches do the same; any other
        // layout manager, or none, reports nothing.
        when (layoutManager) {

            is GridLayoutManager -> {
                collectPositions(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition(),
                    layoutManager,
                    isFromScrollStop
                )
            }
            is LinearLayoutManager -> {
                collectPositions(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition(),
                    layoutManager,
                    isFromScrollStop
                )
            }
        }
    }

    /**
     * 创建滚动监听器
     *
     * @return RecyclerView.OnScrollListener 实例
     */
    fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            /**
             * Kept per listener instance, so each createScrollListener call starts its own offset
             * at 0.
             */
            private var mScrollOffset = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisibleItems(false)
                }

            }

            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)

                // Scrolling down gives positive dy, so the offset grows negative: dy of 30 then 20
                // leaves -50, which is passed on in the dy slot.
                mScrollOffset -= dy
                visibleItemsListener.onScrolled(dx, mScrollOffset)

                // RecyclerView reports onScrolled with 0 and 0 after a layout that moved nothing,
                // so this covers the first layout and data changes that happen without scrolling.
                if(dx == 0 && dy == 0){
                    checkVisibleItems(false)
                }

            }
        }
    }
}
