/*
 * Spaces items in a two-column grid. Even adapter positions get leftSpacing on the left and
 * rightSpacing on the right, and odd positions get the mirror, so each column's outer and inner
 * gaps match.
 */
package com.health.luna.business.sleep.mymusic

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val leftSpacing: Int,
    private val rightSpacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 清空之前的间距
        outRect.setEmpty()

        // 获取当前项的位置
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // For example, position 4 gives 0 (left column) and position 5 gives 1 (right column).
        // Position -1, which RecyclerView reports for a view without an adapter position, gives -1
        // in Kotlin, so left and right stay zero.
        val ant = position % 2
        // 设置左右间距
        if (ant == 0) {
            // 左侧项
            outRect.left = leftSpacing
            outRect.right = rightSpacing
        } else if (ant == 1) {
            // 右侧项
            outRect.left = rightSpacing
            outRect.right = leftSpacing
        }

        // 调整第一排的顶部间距
        if (position in 0..1) { // 前两个 item
            outRect.top = topSpacing
            outRect.bottom = bottomSpacing
        } else if ((position == itemCount - 2 && ant == 0) || position == itemCount - 1) { // 最后一个和倒数第二个
            outRect.top = bottomSpacing
            outRect.bottom = bottomSpacing
        } else {
            outRect.top = bottomSpacing
            outRect.bottom = bottomSpacing
        }
    }

}
