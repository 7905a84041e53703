/*
 * Turns RecyclerView scroll events into two callbacks: a running vertical offset on every scroll
 * step, and the visible adapter positions whenever scrolling stops or a zero-distance scroll
 * arrives. The listener from newScrollCallback must be added to the RecyclerView passed in, whose
 * layout manager is read at each report.
 */
package com.health.luna.callback

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SimpleScrollStateCallback(
        private val recyclerView: RecyclerView,
        iVisualItems: DefaultVisualItemsListener) {

    /**
     * Callers pass a DefaultVisualItemsListener subclass and override only what they need, since
     * both default methods do nothing.
     */
    private val iVisualItems: VisualItemsListener = iVisualItems

    //是否检查item的全局可见性
    private val checkGlobalVisibility = false

    interface VisualItemsListener {
        fun onVisibleItemsChanged(items: ArrayList<Int>)
        fun onScrollDistance(distance: Int)
    }

    open class DefaultVisualItemsListener : VisualItemsListener {
        override fun onVisibleItemsChanged(items: ArrayList<Int>) {
        }

        override fun onScrollDistance(distance: Int) {
        }

    }


    /**
     * Adds every position from first to last inclusive, so 3 and 6 give [3, 4, 5, 6]. The listener
     * receives a new list each time, even when it is empty.
     */
    private fun collectVisibleItems(firstCompletelyVisibleItemPosition: Int, lastCompletelyVisibleItemPosition: Int, layoutManager: LinearLayoutManager) {
        var scrollVisibleItemPosition = ArrayList<Int>()
        // With no items both positions are RecyclerView.NO_POSITION (-1), which is skipped, so the
        // list is empty.
        for (i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
            if (i == RecyclerView.NO_POSITION) continue
            if(checkGlobalVisibility) {
                val itemView = layoutManager.findViewByPosition(i)
                if (itemView?.getGlobalVisibleRect(Rect()) == true) {
                    scrollVisibleItemPosition.add(i)
                }
            }else{
                scrollVisibleItemPosition.add(i)
            }
        }
        iVisualItems.onVisibleItemsChanged(scrollVisibleItemPosition)
    }

    private fun reportVisibleItems() {
        // A layout manager that is not a LinearLayoutManager or one of its subclasses produces no
        // report.
        val layoutManager = recyclerView.layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> {
                collectVisibleItems(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(),
                        layoutManager)
            }
            is GridLayoutManager -> {
                collectVisibleItems(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(),
                        layoutManager)
            }
        }
    }

    fun newScrollCallback(): RecyclerView.OnScrollListener{
        return object : RecyclerView.OnScrollListener() {
            /**
             * Each call to newScrollCallback makes a listener whose offset starts again at zero.
             */
            private var mScrollY = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Subtracting dy gives a negative value after scrolling down: steps of 30 then 10
                // give -40, and scrolling back up 40 returns it to 0.
                mScrollY -= dy
                iVisualItems.onScrollDistance(mScrollY)
                // RecyclerView reports a 0,0 scroll after a layout pass that does not move the
                // list. This also reports the visible items when content first appears.
                if (dx == 0 && dy == 0) {
                    reportVisibleItems()
                }
            }
        }
    }
}
