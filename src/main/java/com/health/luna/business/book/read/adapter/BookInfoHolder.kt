/*
 * Holder for the book-info page, which owns a horizontal tag list. The TagAdapter is built on the
 * first read of tagAdapter. That first read also gives rvTag a horizontal layout manager, the
 * spacing decoration and the new adapter, so the list stays unconfigured until something reads
 * tagAdapter.
 */
package com.health.luna.business.book.read.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appsky.calendar.periodtracker.R

import ui.pager.DensityUtils
class BookInfoHolder(val rootView: View, val adapter: ReadAdapter) : RecyclerView.ViewHolder(rootView) {

    val tagAdapter: TagAdapter by lazy {

        initTagAdapter()
    }

    private fun initTagAdapter(): TagAdapter {
        return TagAdapter().also {
            rootView.findViewById<RecyclerView>(R.id.rvTag).apply {
                layoutManager =
                    LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
                // Adds the decoration only when none is present, so the offsets do not stack.
                if (itemDecorationCount <= 0) {
                    addItemDecoration(SpaceItemDecoration())
                }
                adapter = it
            }
        }
    }

    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        private var lastPosition: Int = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            lastPosition = parent.getChildAdapterPosition(view)

            if (lastPosition == 0) {
                outRect.left = DensityUtils.dpToPx(20F)
            } else {
                outRect.left = DensityUtils.dpToPx(10F)
            }

            // Edge items get 20dp outer margins and inner items 10dp on the left. For example,
            // with 5 tags, position 0 has 20dp left, positions 1 to 4 have 10dp left, and position
            // 4 also has 20dp right.
            if (lastPosition == state.itemCount - 1) {
                outRect.right = DensityUtils.dpToPx(20F)
            } else {
                outRect.right = DensityUtils.dpToPx(0F)
            }
        }
    }

}
