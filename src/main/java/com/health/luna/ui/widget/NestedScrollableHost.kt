/*
 * Lets a scrollable child inside a ViewPager2 page keep drags along the pager's axis while the
 * child can still scroll that way. On each intercepted event the host finds the nearest ViewPager2
 * ancestor and reads its orientation. It then toggles requestDisallowInterceptTouchEvent on its
 * direct parent: blocked on ACTION_DOWN, then released or kept on ACTION_MOVE once the move passes
 * touch slop. The intercept result itself is left to FrameLayout.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 滑动阈值（避免细微抖动触发滑动拦截）
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var initialX = 0f
    private var initialY = 0f

    /**
     * Only the first child is checked; with no child every scroll check is false.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    fun canScrollInOrientation(sign: Float, orientation: Int): Boolean {
        // The scroll direction is the opposite of the finger delta: a rightward drag (dx = 20)
        // checks canScrollHorizontally(-1), i.e. whether the child can scroll toward the left. Any
        // orientation other than the two ViewPager2 constants throws.
        val direction = -sign.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // With no ViewPager2 ancestor there is nothing to coordinate, so events pass through
        // untouched.
        val orientation = getParentViewPager()?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canScrollInOrientation(-1f, orientation) &&
            !canScrollInOrientation(1f, orientation)
        ) {
            // A child that can scroll neither way along the pager axis leaves the parent's
            // interception alone, so the pager pages normally.
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // The parent is blocked up front because the drag direction is not yet known; without
            // this the pager could claim the gesture on the first move.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {


            val dx = e.x - initialX
            val dy = e.y - initialY
            val isParentHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // 分析主滑动方向
            val scaledDx = dx.absoluteValue * if (isParentHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isParentHorizontal) 1f else .5f

            // Below touch slop on both axes nothing changes, so the setting from ACTION_DOWN stays
            // in force.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // 判断是否和父 ViewPager2 滑动方向一致
                val isChildDyDominant = scaledDy > scaledDx

                // Equal flags mean the dominant axis crosses the pager's axis (vertical under a
                // horizontal pager, or horizontal under a vertical one).
                if (isParentHorizontal == isChildDyDominant) {
                    // 滑动方向不一致，允许父控件拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                    return
                }

                // 滑动方向一致，判断当前子View是否能滑动
                val pagerOrientation =
                    if (isParentHorizontal) ViewPager2.ORIENTATION_HORIZONTAL else ViewPager2.ORIENTATION_VERTICAL
                val childOrientation = if (isParentHorizontal) dx else dy
                // The signed delta on the pager's axis picks the direction: if the child can still
                // scroll that way it keeps the gesture, otherwise the pager takes over at the
                // child's edge.
                if (canScrollInOrientation(childOrientation, pagerOrientation)) {
                    // 子View可以滑动，禁止父控件拦截（即自己处理）
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // 子View不能滑动，允许父控件拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * Walks up View parents to the closest ViewPager2, stopping at the first parent that is not a
     * View and returning null then.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return if (v is ViewPager2) v else null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }
}
