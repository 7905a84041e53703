/*
 * Long-press counterpart of BinderClickListener. It returns the binder's onLongClick result, or
 * false, leaving the press unconsumed, when the row has no position or no data item.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BinderLongClickListener(
    val holder: BaseViewHolder, val adapter: BaseBinderAdapter, val binder: BaseItemBinder<Any, BaseViewHolder>
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return false
        }

        // With a header, position 4 becomes index 3.
        val adapterPosition = position - if (adapter.hasHeaderLayout()) 1 else 0
        val data = adapter.data.getOrNull(adapterPosition) ?: return false
        return binder.onLongClick(holder, view, data, adapterPosition)
    }
}
