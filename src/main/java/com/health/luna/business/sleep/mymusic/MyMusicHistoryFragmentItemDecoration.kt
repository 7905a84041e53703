/*
 * Gives each child of a two-column RecyclerView grid its spacing. Even adapter positions get
 * leftSpacing on the left and rightSpacing on the right, and odd positions get the two mirrored.
 * Positions 0 and 1 take topSpacing above, while every other item uses bottomSpacing both above
 * and below.
 */
package com.health.luna.business.sleep.mymusic

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyMusicHistoryFragmentItemDecoration(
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
        // Clears offsets left in a reused Rect, so any case that no branch sets falls back to
        // zero.
        outRect.setEmpty()
        // A view being removed yields RecyclerView.NO_POSITION (-1); -1 % 2 is -1 in Kotlin, so
        // neither branch below matches and left and right stay 0.
        val position = parent.getChildAdapterPosition(view)
        val total = parent.adapter?.itemCount ?: 0

        // --- 左右间距 ---
        when (position % 2) {
            0 -> {
                outRect.left = leftSpacing
                outRect.right = rightSpacing
            }

            // For example, with leftSpacing 8 and rightSpacing 4, position 3 gets left 4 and right
            // 8, the mirror of position 2.
            1 -> {
                outRect.left = rightSpacing
                outRect.right = leftSpacing
            }
        }

        // --- 上下间距 ---
        when {
            position in 0..1 -> {
                // 第一行
                outRect.top = topSpacing
                outRect.bottom = bottomSpacing
            }

            position == total - 2 && position % 2 == 0 -> {
                // 倒数第二行 & 第一个子项
                outRect.top = bottomSpacing
                outRect.bottom = bottomSpacing
            }

            position == total - 1 -> {
                // 倒数第一行
                outRect.top = bottomSpacing
                outRect.bottom = bottomSpacing
            }

            else -> {
                // 其它行
                outRect.top = bottomSpacing
                outRect.bottom = bottomSpacing
            }
        }
    }
}
