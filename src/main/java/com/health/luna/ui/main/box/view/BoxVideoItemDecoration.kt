/*
 * Sets horizontal offsets for each item of a horizontal list: edgeSpacing outside the first and
 * last items and spacing on every other side, so two neighbouring items sit 2 × spacing apart.
 */
package com.health.luna.ui.main.box.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 首项左边距与末项右边距为 edgeSpacing，其余边距为 spacing
 */
class BoxVideoItemDecoration(
    private val edgeSpacing: Int,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (itemPosition < 0) {
            return
        }
        if (itemPosition == 0) {
            // 第一项左有边距
            outRect.left = edgeSpacing
        } else {
            outRect.left = spacing
        }

        val adapter = parent.adapter!!
        // A single-item list is both first and last, so both of its sides get edgeSpacing.
        if (itemPosition == adapter.itemCount - 1) {
            // 最后一项
            outRect.right = edgeSpacing
        } else {
            outRect.right = spacing
        }
    }
}
