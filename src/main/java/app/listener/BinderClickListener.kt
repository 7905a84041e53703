/*
 * Forwards a click on a BaseBinderAdapter row to the fixed binder. It first turns the holder's
 * live position into a data index and fetches the item there.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BinderClickListener(
    val holder: BaseViewHolder, val adapter: BaseBinderAdapter, val binder: BaseItemBinder<Any, BaseViewHolder>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Position 0 with hasHeaderLayout() true gives -1, and getOrNull then makes the click a no-op.
        val adapterPosition = position - if (adapter.hasHeaderLayout()) 1 else 0
        // An index past the end of data also yields null, so binder.onClick runs only when the
        // index holds an item.
        val data = adapter.data.getOrNull(adapterPosition) ?: return
        binder.onClick(holder, view, data, adapterPosition)
    }
}
