/*
 * Spaces news list items by looking up each view's holder through the fragment's recycler view.
 * AD1 items get side margins, and every item the adapter does not treat as an ad gets a half gap
 * above and below.
 */
package com.health.luna.ui.news

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.model.DataType

class NewsFragmentItemDecoration(
    private val newsFragment: NewsFragment,
    private val listMargin: Int,
    private val itemSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no holder returns early and keeps zero offsets.
        val holder = newsFragment.binding.recyclerView?.findContainingViewHolder(view) ?: return
        if (holder is BaseViewHolder && holder.itemViewType == DataType.AD1.ordinal) {
            outRect.left = listMargin
            outRect.right = listMargin
        }
        if (!newsFragment.newsAdapter.isAdItemType(holder.itemViewType)) {
            outRect.top = itemSpace
            outRect.bottom = itemSpace
        }
    }
}
