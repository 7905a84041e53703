/*
 * Handles a long press on a multi-type row by kind. Kind 0 sends it to the BaseBinderAdapter
 * binder for the holder's view type, and any other kind sends it to the BaseProviderMultiAdapter
 * provider for that type. Both branches remove the header slot from the live position and return
 * the handler's result, so true consumes the press.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 长按分发器：按 kind 执行对应的条目长按逻辑。
 * kind 常量：0 BaseBinderAdapter 条目长按，1 BaseProviderMultiAdapter 条目长按
 */
class LongClickDispatcher(
    val holder: BaseViewHolder, val adapter: BaseQuickAdapter<*, *>, val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                // BaseBinderAdapter 条目长按
                val binderAdapter = adapter as BaseBinderAdapter
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return false

                val adapterPosition = position - if (binderAdapter.hasHeaderLayout()) 1 else 0
                val itemBinder = binderAdapter.D(holder.itemViewType)
                // A missing item returns false, leaving the press unconsumed instead of calling
                // the binder.
                val data = binderAdapter.data.getOrNull(adapterPosition) ?: return false
                return itemBinder.onLongClick(holder, view, data, adapterPosition)
            }

            else -> {
                // BaseProviderMultiAdapter 条目长按
                @Suppress("UNCHECKED_CAST")
                val providerAdapter = adapter as BaseProviderMultiAdapter<Any>
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return false

                val adapterPosition = position - if (providerAdapter.hasHeaderLayout()) 1 else 0
                val itemViewType = holder.itemViewType
                val itemProvider = providerAdapter.l.value.get(itemViewType)
                // With a header, position 5 reads data[4], and the provider for the holder's view
                // type gets that item.
                val data = providerAdapter.data[adapterPosition]
                return itemProvider.onLongClick(holder, view, data, adapterPosition)
            }
        }
    }
}
