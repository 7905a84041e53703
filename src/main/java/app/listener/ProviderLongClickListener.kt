/*
 * Handles a long press on a BaseProviderMultiAdapter row. It passes the item at the holder's
 * header-adjusted position to the fixed provider's onChildLongClick and returns its result.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProviderLongClickListener(
    val holder: BaseViewHolder, val adapter: BaseProviderMultiAdapter<Any>, val provider: BaseItemProvider<Any>
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val position = holder.bindingAdapterPosition
        // A row with no current position returns false, so the press stays unconsumed.
        if (position == RecyclerView.NO_POSITION) {
            return false
        }

        // Position 2 with hasHeaderLayout() true reads data[1].
        val adapterPosition = position - if (adapter.hasHeaderLayout()) 1 else 0
        val data = adapter.data[adapterPosition]
        return provider.onChildLongClick(holder, view, data, adapterPosition)
    }
}
