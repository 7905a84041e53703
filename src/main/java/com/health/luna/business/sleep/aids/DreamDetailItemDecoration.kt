/*
 * Sets spacing around dream detail list items according to each item's view type, using the
 * activity's rvContent to find each view's holder. View types are compared with DataType ordinals,
 * so these rules apply only if the adapter uses those ordinals as its item view types.
 */
package com.health.luna.business.sleep.aids

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.model.DataType

/**
 * @Des item decoration for dream detail
 */
class DreamDetailItemDecoration(
    val activity: DreamDetailActivity,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Starts from zero so an item whose holder is not found, or is not a BaseViewHolder, gets
        // no spacing at all.
        outRect.right = 0
        outRect.left = 0
        outRect.top = 0
        outRect.bottom = 0

        // The holder is looked up through the activity's rvContent rather than parent, so views
        // from any other RecyclerView get null here and stay unspaced.
        val viewHolder = activity.binding.rvContent.findContainingViewHolder(view)
        if (viewHolder != null) {
            if (viewHolder is BaseViewHolder) {
                // AD16_1 和 14号布局 不设置左右边距
                if (!(viewHolder.itemViewType == DataType.AD16_1.ordinal || viewHolder.itemViewType == DataType.Data_Line_14.ordinal)) {
                    outRect.left = horizontalSpacing
                    outRect.right = horizontalSpacing
                }
            }

            if (viewHolder is BaseViewHolder) {
                // Data、Data_Image、Data_Line_0_5 及头尾、空、加载更多条目上下不设置边距
                // 14号布局 底部不设置边距
                if (!(viewHolder.itemViewType == DataType.Data.ordinal || viewHolder.itemViewType == DataType.Data_Image.ordinal || viewHolder.itemViewType == DataType.Data_Line_0_5.ordinal || viewHolder.itemViewType in intArrayOf(
                        BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW, BaseQuickAdapter.LOAD_MORE_VIEW
                    ))
                ) {
                    // Example: a Data_Line_14 item gets verticalSpacing on top only and no side
                    // spacing. A type in none of the excluded lists gets horizontalSpacing on both
                    // sides and verticalSpacing above and below.
                    outRect.top = verticalSpacing
                    if (viewHolder.itemViewType != DataType.Data_Line_14.ordinal) {
                        outRect.bottom = verticalSpacing
                    }
                }
            }
        }
    }
}
