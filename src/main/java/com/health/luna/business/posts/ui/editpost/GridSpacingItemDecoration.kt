/*
 * Spaces items of a three-column grid evenly by giving each column a share of the gap between
 * neighbours.
 */
package com.health.luna.business.posts.ui.editpost

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    val spanCount = 3 // 每行的列数，这里假设为3
    val includeEdge = true // 是否包括边缘的间距

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        if (includeEdge) {
            // With spacing 30, columns 0, 1 and 2 get left/right insets of 30/10, 20/20 and 10/30.
            // Every inner gap is then 10+20 or 20+10, which equals 30, and both outer edges are
            // 30.
            outRect.left = spacing - column * spacing / spanCount // 计算左边距
            outRect.right = (column + 1) * spacing / spanCount // 计算右边距

            // Only the first row gets a top inset. Later rows rely on the bottom inset of the row
            // above.
            if (position < spanCount) { // 顶部的项目
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
